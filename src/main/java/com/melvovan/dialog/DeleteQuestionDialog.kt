/*
 * Delete-question confirmation. The factory attaches the listener, and init fills the title, the
 * message and two buttons, cancel then delete.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class DeleteQuestionDialog : CustomDialogFragment2() {

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction) : CustomDialogFragment2 {
            val dialog =
                DeleteQuestionDialog()
            dialog.onDialogAction = onDialogAction
            return dialog
        }
    }

    /**
     * getString throws if the fragment is not attached, so init has to run after attachment.
     */
    override fun init() {
        super.setTitle(getString(R.string.delete_question))
        super.setMessage(getString(R.string.confirm_delete_question))
        super.setButton0(getString(R.string.cancel))
        super.setButton1(getString(R.string.delete))
    }
}
