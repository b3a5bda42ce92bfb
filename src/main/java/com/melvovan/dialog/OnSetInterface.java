package com.melvovan.dialog;

/**
 * Receives the value picked in a NumberPickerDialogFragment.
 */
public interface OnSetInterface {
    void onSet(int which);
}
