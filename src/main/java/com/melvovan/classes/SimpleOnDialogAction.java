/*
 * Implements OnDialogAction with empty button callbacks, so a subclass overrides only the buttons
 * it handles.
 */
package com.melvovan.classes;

import androidx.fragment.app.DialogFragment;

public class SimpleOnDialogAction implements OnDialogAction {

    @Override
    public void onButton3(DialogFragment sender) {

    }

    @Override
    public void onButton1(DialogFragment sender) {

    }

    @Override
    public void onButton2(DialogFragment sender) {

    }
}
