/*
 * Shows a forced popup dialog whose title and message go into a Bundle under the keys
 * "messageTitle" and "message". The dialog opens only when the context is a BaseActivity; any
 * other or null context shows nothing.
 */
package com.mobile.app.business.cart.helper

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.DialogUtil

fun showTooltip(context: Context?, title: String?, message: String?) {
    val bundle = Bundle()
    bundle.putString("message", message)
    bundle.putString("messageTitle", title)
    val activity = context as? BaseActivity
    activity?.let { it ->
        DialogUtil.showForceDialog(it, DialogFactory.getDialogWithBundle(DialogFactory.CART_UME_GL_POPUP_MSG, bundle, object : OnDialogAction {
            override fun onButton1(dialogFragment: DialogFragment) {
            }

            override fun onButton2(dialogFragment: DialogFragment) {
            }

            // The third button is the only one that dismisses the dialog; the first two do
            // nothing.
            override fun onButton3(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
            }
        }))
    }

}
