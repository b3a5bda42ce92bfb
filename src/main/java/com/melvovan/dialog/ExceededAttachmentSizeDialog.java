/*
 * Informational dialog with a single OK button saying attached images are too large. It is built
 * with only a listener, and its text is set in init.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

/**
 * Open a dialog that will inform the user that image sizes exceeds limit.
 *
 */
public class ExceededAttachmentSizeDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction listener) {
        ExceededAttachmentSizeDialog dialog = new ExceededAttachmentSizeDialog();
        dialog.setOnDialogAction(listener);
        return dialog;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // Without an attached activity, init returns and no text is set.
        if (context == null) {
            return;
        }

        super.setMessage(context.getString(R.string.image_attachments_too_big));
        super.setButton0(context.getString(R.string.ok));
    }
}
