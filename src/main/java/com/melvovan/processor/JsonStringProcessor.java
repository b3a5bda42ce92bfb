/*
 * For each type annotated with JsonStringGenerator, writes a JSON file listing that type's fields,
 * each with a null value, as a resource in the class output. process finds the annotated types and
 * their packages, writeJSON2File creates the resource and writes the text, and getNullJson builds
 * that text from the type's field members. process returns false, so the annotation is left
 * unclaimed and other processors may also handle it.
 */
package com.melvovan.processor;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.ElementFilter;
import javax.tools.FileObject;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;
import javax.tools.StandardLocation;

@SupportedAnnotationTypes("com.melvovan.processor.JsonStringGenerator")
@SupportedSourceVersion(SourceVersion.RELEASE_8)
public class JsonStringProcessor extends AbstractProcessor {

    /**
     * Maps qualified type names to the value text dfs writes for them; every value is null, which
     * String.format prints as null. initMap fills it with the boxed primitive types and String.
     */
    private Map<String, String> nullMap = new HashMap<>();

    private void initMap() {
        nullMap.put("java.lang.Boolean", null);
        nullMap.put("java.lang.Character", null);
        nullMap.put("java.lang.Short", null);
        nullMap.put("java.lang.Integer", null);
        nullMap.put("java.lang.Float", null);
        nullMap.put("java.lang.Long", null);
        nullMap.put("java.lang.Double", null);
        nullMap.put("java.lang.String", null);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {

        TypeElement type;
        String packageName;
        // typesIn keeps only type elements, that is classes, interfaces, enums and annotation
        // types.
        Set<TypeElement> typeElements = ElementFilter.typesIn(roundEnv.getElementsAnnotatedWith(JsonStringGenerator.class));
        for (Iterator<TypeElement> it = typeElements.iterator(); it.hasNext(); ) {
            type = it.next();
            // The package is looked up from the type, so nested annotated types are handled too.
            // For a type Foo in package a.b, this writes a/b/Foo.json to the class
            // output.
            packageName = processingEnv.getElementUtils().getPackageOf(type).getQualifiedName().toString();
            writeJSON2File(type, packageName, type.getSimpleName() + ".json");
        }

        return false;
    }

    private void writeJSON2File(TypeElement type, String packageName, String fileName) {
        String nullJson = getNullJson(type);
        OutputStream outputStream = null;
        try {
            FileObject object = processingEnv.getFiler().createResource(StandardLocation.CLASS_OUTPUT,
                    packageName, fileName);
            outputStream = object.openOutputStream();
            // The writer encodes in UTF-8; closing it also closes the stream, and the finally
            // block closes the stream in case an exception was thrown before that.
            PrintWriter writer = new PrintWriter((new OutputStreamWriter(outputStream, "UTF-8")));
            writer.write(nullJson);
            writer.flush();
            writer.close();

        } catch (IOException e) {
            // An IOException, including a FilerException from creating the same resource twice, is
            // reported as an error through the messager.
            e.printStackTrace();
            processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR,
                    "Could not write " + fileName + ": " + e.getMessage(), type);
        } finally {
            // Only a stream that was opened needs closing; if createResource threw, it is still
            // null.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String getNullJson(TypeElement type) {
        StringBuilder builder = new StringBuilder();
        List<? extends Element> elements = type.getEnclosedElements();
        builder.append("{\n");
        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);
            if (element.getKind() == ElementKind.FIELD) {
                // Each field gives a line such as "id": null, indented four spaces and ending in a
                // comma; String.format renders the null argument as the text null.
                builder.append(String.format("    \"%s\": %s,\n", element.getSimpleName().toString(), null));
            }
        }
        // Deletes the comma just before the last newline: fields a and b give {\n    "a": null,\n
        // "b": null\n} after the brace is added. With no fields the builder holds only {\n, length
        // 2, so nothing is deleted and the result is {\n}.
        if (builder.length() > 3) {
            builder.deleteCharAt(builder.length() - 2);
        }
        return builder.append("}").toString();
    }

    /**
     * Writes the same JSON text through createSourceFile under the name packageName + "." +
     * fileName, so for Foo in package a.b the name passed is a.b.Foo.json.
     */
    private void debug(TypeElement type, String packageName, String fileName) {
        Writer writer = null;
        try {
            JavaFileObject fileObject = processingEnv.getFiler().createSourceFile(packageName + "." + fileName);
            writer = fileObject.openWriter();
            writer.write(getNullJson(type));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns one "name": value, entry for each field whose declared type text is a key in
     * nullMap, with no braces or newlines; fields of other types, such as int, add nothing.
     */
    private String dfs(Element element) {
        List<? extends Element> elements = element.getEnclosedElements();
        StringBuilder builder = new StringBuilder();
        String type;
        for (Element subElement : elements) {
            if (subElement.getKind() == ElementKind.FIELD) {
                type = subElement.asType().toString();
                if (nullMap.containsKey(type)) {
                    builder.append(String.format("\"%s\": %s,", subElement.getSimpleName(), nullMap.get(type)));
                }
            }
        }
        return builder.toString();
    }
}
