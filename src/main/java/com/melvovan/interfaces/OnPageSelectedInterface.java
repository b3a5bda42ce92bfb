/*
 * Single no-argument callback fired when a page becomes selected.
 */
package com.melvovan.interfaces;

public interface OnPageSelectedInterface {
    public void onPageSelected();
}
