/*
 * Contract for running a fingerprint flow from an activity: an availability check, starting the
 * process or a dialog chosen by type with an optional success callback, and clearing stored data.
 */
package com.mobile.app.business.myaccount.fingerprint

import androidx.fragment.app.FragmentActivity

interface IFingerprintFlowManager {
    fun checkFingerprintAvailable(): Boolean
    fun startFingerprintProcess(activity: FragmentActivity?, onSuccessCallback: (() -> Unit)? = null)
    fun showProcessDialog(
        activity: FragmentActivity?,
        type: Int,
        onSuccessCallback: (() -> Unit)? = null
    )

    fun cleanAuthenticate()
}
