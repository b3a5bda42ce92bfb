/*
 * Two no-argument callbacks, one for a back press and one for a back-arrow press.
 */
package com.melvovan.models;

public interface BackPressedListener {
    void onBackPressed();
    void onBackArrowPressed();
}
