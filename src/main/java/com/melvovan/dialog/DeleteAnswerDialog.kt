/*
 * Delete-answer confirmation. newInstance stores the listener on a fresh instance, and init fills
 * the title, the message and two buttons, cancel then delete, from string resources.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class DeleteAnswerDialog : CustomDialogFragment2() {

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction) : CustomDialogFragment2 {
            val dialog =
                DeleteAnswerDialog()
            dialog.onDialogAction = onDialogAction
            return dialog
        }
    }

    /**
     * getString needs the fragment to be attached to a context, so init has to run after
     * attachment.
     */
    override fun init() {
        super.setTitle(getString(R.string.delete_answer))
        super.setMessage(getString(R.string.confirm_delete_answer))
        super.setButton0(getString(R.string.cancel))
        super.setButton1(getString(R.string.delete))
    }
}
