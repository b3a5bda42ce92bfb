/*
 * Base for the return flow's page fragments: it keeps the hosting activity as an RmaHandler and
 * supplies shared dialogs and field icons. The handler is captured in onAttach only when the
 * activity implements RmaContract.RmaHandler, so getRmaHandler returns null otherwise or before
 * attach. The icon helpers put a shrunken drawable at the end of a floating edit text and do
 * nothing when detached.
 */
package com.melvovan.rma;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.dialog.CustomDialogFragment2;
import com.melvovan.dialog.DialogFactory;
import com.melvovan.fragments.BaseFragment;
import com.melvovan.util.DialogUtil;
import com.mobile.app.util.DrawableUtilsKt;

public class RmaFragment extends BaseFragment {
    private RmaContract.RmaHandler listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RmaContract.RmaHandler) {
            listener = (RmaContract.RmaHandler) context;
        }
    }

    /**
     * Does nothing when the fragment is detached, since the strings need a context.
     */
    public void showCustomExceededAttachmentSizeLimitDialog() {

        if (getContext() == null) {
            return;
        }
        getBaseActivity().showCustomDialog(null, getContext().getString(R.string.image_attachments_too_big), null, null, getContext().getString(R.string.ok), null, null, 9);
    }

    @Override
    public void showGenericErrorDialog(String errorMessage) {
        // Only the first button dismisses; the other two handlers are empty.
        CustomDialogFragment2 dialog = DialogFactory.getCustomDialog(new OnDialogAction() {
            @Override
            public void onButton1(DialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onButton2(DialogFragment dialog) {
            }

            @Override
            public void onButton3(DialogFragment dialog) {
            }
        }, null, errorMessage, getString(R.string.ok), null, null);
        DialogUtil.showForceDialog(getActivity(), dialog);
    }

    public void setCameraIconInLayout(CustomFloatingEditText customFloatingEditText) {
        Context context = getContext();
        if(context == null){
            return;
        }
        // Resolves the camera_icon attribute against the current theme, so the icon follows the
        // theme.
        Drawable drawable = ContextCompat.getDrawable(context, DrawableUtilsKt.attrDrawable(context.getTheme(), R.attr.camera_icon));
        if (drawable == null) {
            return;
        }
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first. Example:
        // a 48 by 48 icon scaled by 0.35 gives 16.8, truncated to 16 by 16.
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.35f), (int) (drawable.getIntrinsicHeight() * 0.35f)); //scaling the drawable
        customFloatingEditText.setCompoundDrawables(null, null, drawable, null);//adds icon to the RIGHT
    }

    public void setRemoveIconInLayout(CustomFloatingEditText customFloatingEditText) {
        Context context = getContext();
        if(context == null){
            return;
        }
        // Same 0.35 scaling as the camera icon, with a fixed delete drawable instead of a theme
        // attribute.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_delete_x);
        if (drawable != null) {
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.35f), (int) (drawable.getIntrinsicHeight() * 0.35f)); //scaling the drawable
            customFloatingEditText.setCompoundDrawables(null, null, drawable, null);//adds icon
        }
    }

    public RmaContract.RmaHandler getRmaHandler() {
        return listener;
    }
}
