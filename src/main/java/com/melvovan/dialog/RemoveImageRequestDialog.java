/*
 * Confirms removing a photo. It has a title, a message, cancel in button slot 0 and remove in slot
 * 1, and newInstance attaches the caller's action.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class RemoveImageRequestDialog extends CustomDialogFragment2{

    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new RemoveImageRequestDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // Returns early when no activity is attached, because the strings need that Context.
        if(context == null)
        {
            return;
        }
        super.setTitle(context.getString(R.string.remove_photo));
        super.setMessage(context.getString(R.string.remove_photo_confirmation));
        super.setButton0(context.getString(R.string.cancel));
        super.setButton1(context.getString(R.string.remove));
    }
}
