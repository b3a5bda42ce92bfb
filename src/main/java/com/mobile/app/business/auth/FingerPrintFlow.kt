/*
 * A LoginFlow whose click and result handlers do nothing; its companion holds only the FINGERPRINT
 * label.
 */
package com.mobile.app.business.auth

import android.content.Intent
import androidx.fragment.app.FragmentActivity

class FingerPrintFlow : LoginFlow() {
    override fun executeOnClick(activity: FragmentActivity?) {
    }

    override fun handleLoginResponse(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    companion object {
        const val FINGERPRINT = "FingerPrint"
    }
}
