/*
 * Asks for a new list's title and whether the list is private or shared, on the
 * radiobutton_edit_dialog layout. init hands the base dialog a title, an explanatory message,
 * Cancel and Save buttons, an edit field that starts empty, and the two radio options. It reads no
 * bundle.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class NewListDialog : CustomDialogFragment2() {

    companion object {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val dialog = NewListDialog()
            dialog.onDialogAction = onDialogAction
            return dialog
        }
    }

    override fun init() {
        super.setTitle(getString(R.string.add_new_list))
        super.setMessage(getString(R.string.shared_private_info))
        super.setButton0(getString(R.string.cancel))
        super.setButton1(getString(R.string.save))
        super.setEditText("", getString(R.string.list_title))
        super.setRadioButton1(getString(R.string.private_label))
        super.setRadioButton2(getString(R.string.shared))
    }

    override fun getLayout(): Int {
        return R.layout.radiobutton_edit_dialog
    }
}
