package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class NewWishListFolderDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new NewWishListFolderDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        if(context == null)
        {
            return;
        }
        super.setTitle(context.getString(R.string.create_list));
        super.setMessage(context.getString(R.string.add_a_new_list_txt));
        // Starts empty, with the list-title string as the second argument.
        super.setEditText("", context.getString(R.string.list_title));
        super.setButton0(context.getString(R.string.cancel));
        // Cancel takes slot 0 and Save slot 1.
        super.setButton1(context.getString(R.string.save));
    }
}
