/*
 * Scope annotation, kept at runtime, which MyNoteListComponent declares for its bindings.
 */
package com.melvovan.mynote.list;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
