// Rewrites the support-library (android.support, android.arch) references of the AARs (and jars) under the given
// directories to AndroidX with Jetifier, in place, before build/android-prep.sh unpacks them: bytecode,
// layouts and manifest. A marker beside each AAR (x.aar.jetified) skips it while the AAR is unchanged.
// Run by maven-antrun (pom.xml) as: java -cp <jetifier-processor class path> Jetify.java <dir>...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String dir : args) {
            if (!new File(dir).isDirectory()) continue;
            List<Path> aars;
            try (Stream<Path> files = Files.walk(Path.of(dir))) {
                aars = files.filter(f -> f.toString().endsWith(".aar") || f.toString().endsWith(".jar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                File marker = new File(aar + ".jetified");
                if (marker.exists() && marker.lastModified() >= aar.toFile().lastModified()) continue;
                Path out = Files.createTempDirectory("jetify").resolve(aar.getFileName());
                processor.transform2(Collections.singleton(new FileMapping(aar.toFile(), out.toFile())), true, false);
                Files.move(out, aar, StandardCopyOption.REPLACE_EXISTING);
                Files.delete(out.getParent());
                Files.write(marker.toPath(), new byte[0]);
                System.out.println("jetified " + aar.getFileName());
            }
        }
    }
}
