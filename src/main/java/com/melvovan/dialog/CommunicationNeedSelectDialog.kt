/*
 * Shows a fixed dialog with a single OK button, whose click handler matches the button's id and
 * reports it through onButton1.
 */
package com.melvovan.dialog

import android.view.View
import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class CommunicationNeedSelectDialog : WiderDialog(), View.OnClickListener {
    override fun init() {
        view!!.findViewById<TextView>(R.id.tv_ok)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            view!!.findViewById<TextView>(R.id.tv_ok)?.id -> {
                onDialogAction?.onButton1(this)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.communication_need_select_dialog
    }

    companion object {
        /**
         * Unlike the sibling factories it takes no bundle, since init reads no arguments.
         */
        @JvmStatic
        fun newInstance(onDialogAction: OnDialogAction): CommunicationNeedSelectDialog =
                CommunicationNeedSelectDialog().apply {
                    this.onDialogAction = onDialogAction
                }
    }
}
