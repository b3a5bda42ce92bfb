/*
 * Supplies a do-nothing button listener that can still be written to and read from a Parcel. It
 * holds no fields, so writing stores nothing and reading back just builds a new instance.
 */
package com.melvovan.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDialogFragment;

public class DialogButtonListener implements DialogButtonListenerInterface {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public boolean onDialogButtonClicked(AppCompatDialogFragment dialogFragment, int which) {
        // Ignores the fragment and button index, reporting false for every click.
        return false;
    }

    public Parcelable.Creator<DialogButtonListenerInterface> getCreator() {
        return CREATOR;
    }

    /**
     * Required by Parcelable; since writeToParcel stores nothing, createFromParcel reads nothing
     * and returns a fresh listener.
     */
    public static final Parcelable.Creator<DialogButtonListenerInterface> CREATOR = new Parcelable.Creator<DialogButtonListenerInterface>() {
        @Override
        public DialogButtonListenerInterface createFromParcel(Parcel source) {
            return new DialogButtonListener();
        }

        @Override
        public DialogButtonListenerInterface[] newArray(int size) {
            return new DialogButtonListener[size];
        }
    };


}
