/*
 * Confirmation dialog for changing a name. newInstance attaches the listener to a fresh instance,
 * and init fills the title, the notes text and two buttons, cancel then confirm, from string
 * resources. getLayout supplies a dedicated layout id.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class CustomsInfoChangeNameDialog : CustomDialogFragment2() {

    companion object{
        /**
         * Returns the concrete type, unlike the sibling factories, which return
         * CustomDialogFragment2.
         */
        fun newInstance(onDialogAction: OnDialogAction) : CustomsInfoChangeNameDialog {
            val dialog =
                CustomsInfoChangeNameDialog()
            dialog.onDialogAction = onDialogAction
            return dialog
        }
    }

    override fun init() {
        super.setTitle(getString(R.string.change_name))
        super.setMessage(getString(R.string.change_name_notes))
        super.setButton0(getString(R.string.customs_info_cancel))
        super.setButton1(getString(R.string.customs_info_confirm))
    }

    override fun getLayout(): Int {
        return R.layout.dialog_customs_info_change_name
    }
}
