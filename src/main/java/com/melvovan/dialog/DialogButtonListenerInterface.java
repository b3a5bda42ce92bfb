/*
 * Parcelable callback receiving the dialog fragment and clicked button index, returning a boolean.
 */
package com.melvovan.dialog;

import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDialogFragment;

public interface DialogButtonListenerInterface extends Parcelable {
    boolean onDialogButtonClicked(AppCompatDialogFragment dialogFragment, int which);
}
