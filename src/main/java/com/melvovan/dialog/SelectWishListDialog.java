/*
 * Lets the user save to a new or an existing wish list. init sets the title and the two button
 * labels, and updateButtonContainer is overridden to stack the buttons vertically instead of
 * keeping the base layout.
 */
package com.melvovan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class SelectWishListDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction onDialogAction) {
        CustomDialogFragment2 customDialogFragment = new SelectWishListDialog();
        customDialogFragment.setOnDialogAction(onDialogAction);

        return customDialogFragment;
    }

    @Override
    public void init() {

        Context context = getActivity();
        if(context == null) {
            return;
        }

        super.setTitle(context.getString(R.string.save_to_wish_list));
        super.setButton0(context.getString(R.string.new_wish_list));
        super.setButton1(context.getString(R.string.existing_wish_list));
    }

    /**
     * Makes the container visible and vertical so the two button labels sit one above the other.
     */
    @Override
    protected void updateButtonContainer() {

        // update button container layout for fit in all views.
        if(mButtonContainer != null) {
            mButtonContainer.setVisibility(View.VISIBLE);
            mButtonContainer.setOrientation(LinearLayout.VERTICAL);
        }
    }
}
