/*
 * Warns that checkout is leaving for the legacy flow, offering stay or redirect buttons. The
 * message names the current country when the bundle has "currentCountryName".
 */
package com.melvovan.dialog

import android.os.Bundle
import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class ProceedToCartDialog : CustomDialogFragment2() {

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction, bundle: Bundle?): CustomDialogFragment2 {
            val dialog = ProceedToCartDialog()
            // A null bundle leaves arguments unset, so the country lookup below reads null and the
            // message keeps its unreplaced text.
            if (bundle != null) {
                dialog.arguments = bundle
            }
            dialog.onDialogAction = onDialogAction
            return dialog
        }
    }

    override fun init() {
        var message : String? = activity?.getString(R.string.non_native_address)
        val title = activity?.getString(R.string.leaving_melvovan_checkout)
        val currentCountryString = arguments?.getString("currentCountryName")

        currentCountryString?.let {
            // Every "{0}" is replaced, ignoring case, so a string such as "Ship to {0}" with
            // "Canada" becomes "Ship to Canada".
            message = activity?.getString(R.string.non_native_address)?.replace("{0}", currentCountryString, true)
        }
        super.setTitle(title)
        super.setMessage(message)
        super.setButton0(activity?.getString(R.string.stay_in_checkout))
        super.setButton1(activity?.getString(R.string.redirect_to_legacy))
    }
}
