/*
 * Adds a "do not sell" row that is visible only when the stored country code equals "US", ignoring
 * case. Clicking it shows the external-browser confirmation dialog from DialogFactory. Every
 * dialog callback first checks that the fragment is still added. The second button dismisses the
 * dialog and opens a fixed privacy page through a browser chooser. The first button only
 * dismisses, and the third does nothing.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.PreferenceManager
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.DialogUtil
import com.mobile.app.exts.equalsIgnoreCase

class DoNotSellItem(context: Context, val fragment: Fragment) : MenuItem(context) {

    override fun getTitleRes(): Int {
        return R.string.do_not_sell
    }

    override fun onItemClick() {
        // A detached fragment has no activity, so the click does nothing instead of showing a
        // dialog with no host.
        val activity = fragment.activity ?: return
        val dialog = DialogFactory.getDialogWithBundle(
                DialogFactory.ASK_EXTERNAL_BROWSER_DIALOG,
                null,
                object : OnDialogAction {
                    override fun onButton1(dialogFragment: DialogFragment?) {
                        // The dialog can outlive the fragment, so a press that arrives after the
                        // fragment is removed is ignored.
                        if (!fragment.isAdded)return
                        dialogFragment?.dismiss()
                    }

                    override fun onButton2(dialogFragment: DialogFragment?) {
                        if (!fragment.isAdded)return
                        dialogFragment?.dismiss()
                        val uri = Uri.parse("https://secure.shop.example/privacy/managemydata/account?origin=0")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.data = uri
                        // A null result means no installed app handles ACTION_VIEW for this URI,
                        // so a toast is shown instead of starting an activity that would throw
                        // ActivityNotFoundException.
                        if (intent.resolveActivity(context.packageManager) == null) {
                            Toast.makeText(context, "Browser not found", Toast.LENGTH_SHORT).show()
                        } else {
                            fragment.startActivity(Intent.createChooser(intent, "Choose Browser"))
                        }
                    }

                    override fun onButton3(dialogFragment: DialogFragment?) {}
                }
        ) as AppCompatDialogFragment
        // The factory result is cast to AppCompatDialogFragment before DialogUtil shows it in the
        // fragment's activity.
        DialogUtil.showForceDialog(activity, dialog)
    }

    override fun isVisible(): Boolean {
        return PreferenceManager.getInstance().countryCode.equalsIgnoreCase("US")
    }
}
