/*
 * Error dialog that tells the user the image limit has been reached, with one OK button; the limit
 * shown comes from the "size" string entry in the bundle passed to newInstance.
 */
package com.melvovan.dialog

import android.os.Bundle
import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class MaximumImagesUploadedDialog : CustomDialogFragment2() {

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction, bundle: Bundle): CustomDialogFragment2 {
            val dialog = MaximumImagesUploadedDialog()
            dialog.onDialogAction = onDialogAction
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun init() {
        super.setTitle(getString(R.string.error))
        // "size" is read as a String, not a number, and passed straight into the
        // max_images_allowed format.
        super.setMessage(getString(R.string.max_images_allowed, arguments?.getString("size")))
        super.setButton0(getString(R.string.ok))
    }

}
