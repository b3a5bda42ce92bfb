/*
 * Delete-note confirmation. The factory stores the listener, and init fills the title, the message
 * and the cancel and delete labels.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class DeleteNoteDialog : CustomDialogFragment2() {

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction) : CustomDialogFragment2 {
            val dialog =
                DeleteNoteDialog()
            dialog.onDialogAction = onDialogAction
            return dialog
        }
    }

    override fun init() {
        // These strings are read through activity?, so when the fragment has no activity each
        // setter receives null instead of a string.
        super.setTitle(activity?.getString(R.string.delete_note))
        super.setMessage(activity?.getString(R.string.delete_note_message))
        super.setButton0(activity?.getString(R.string.cancel))
        super.setButton1(activity?.getString(R.string.delete))
    }
}
