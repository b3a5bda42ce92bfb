/*
 * Shows a dialog with caller-supplied text, a Close and an OK button through DialogUtil, and calls
 * the caller's PermissionCallBack only when OK is pressed, while Close just dismisses it.
 */
package com.melvovan.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.dialog.DialogFactory

object PermissionDialogUtil {
    interface PermissionCallBack {
        fun onPermitted()
    }

    fun showDialog(activity: FragmentActivity, content: String, permissionCallBack: PermissionCallBack) {
        val dialogFragment = DialogFactory.getCustomDialog(
            object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }

                override fun onButton2(dialogFragment: DialogFragment) {
                }

                override fun onButton3(dialogFragment: DialogFragment) {
                    // DialogUtil's open flag is cleared before onPermitted runs; the Close path
                    // does not clear it.
                    dialogFragment.dismissAllowingStateLoss()
                    DialogUtil.isDialogOpened = false
                    permissionCallBack.onPermitted()
                }
            },
            null,
            content,
            activity.getString(R.string.close),
            null,
            activity.getString(R.string.ok)
        )
        DialogUtil.showDialog(activity, dialogFragment)
    }
}
