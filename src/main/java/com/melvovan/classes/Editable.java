package com.melvovan.classes;

/**
 * A screen part with an edit mode (the wish list's item selection); each switch answers whether
 * it took place.
 */
public interface Editable {
    Boolean setToEditMode();

    Boolean setToNormalMode();
}
