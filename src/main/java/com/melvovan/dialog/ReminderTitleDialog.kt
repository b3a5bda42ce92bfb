/*
 * Dialog asking for a reminder title, with title, description, a text field and cancel/ok buttons.
 * The text field receives the "title" string from the arguments set by newInstance, or null when
 * there are no arguments or no such key, along with the enter_reminder_title string.
 */
package com.melvovan.dialog

import android.os.Bundle

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class ReminderTitleDialog : CustomDialogFragment2() {
    override fun init() {
        super.setTitle(getString(R.string.reminder_title))
        super.setMessage(getString(R.string.reminder_title_desc))
        super.setEditText(arguments?.getString("title"), getString(R.string.enter_reminder_title))
        super.setButton0(getString(R.string.cancel))
        super.setButton1(getString(R.string.ok))
    }

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction, b: Bundle): CustomDialogFragment2 {
            val reminderTitleDialog = ReminderTitleDialog()
            reminderTitleDialog.setOnDialogAction(onDialogAction)
            reminderTitleDialog.arguments = b
            return reminderTitleDialog
        }
    }
}
