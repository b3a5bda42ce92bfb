/*
 * Marks classes and other types for the JSON processor; kept in class files but not readable
 * through reflection at runtime.
 */
package com.melvovan.processor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface JsonStringGenerator {
    String[] value() default "";
}
