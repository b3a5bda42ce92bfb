/*
 * Runs the fingerprint setup, disable and login flows on top of the injected FingerprintHelper.
 * startFingerprintProcess asks the user first. showProcessDialog then stores the flow type and
 * success callback, shows the progress dialog and calls startAuthenticate, which picks the cipher
 * purpose and whether a new key is made. The helper reports back through the onAuthentication
 * methods, and these read currentType, onSuccessCallback and processDialog, so showProcessDialog
 * must run before any result arrives. Depending on the type, a success encrypts the refresh token
 * into preferences, runs the helper's cleanup, or decrypts the stored token back into the account
 * manager.
 */
package com.mobile.app.business.myaccount.fingerprint

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.melvovan.R
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.PreferenceManager
import com.melvovan.dialog.DialogFactory
import com.melvovan.dialog.FingerprintProcessDialog
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.DialogUtil
import com.melvovan.util.Utils

import javax.crypto.Cipher

import kotlin.jvm.JvmStatic

import org.koin.java.KoinJavaComponent

import timber.log.Timber

class FingerprintFlowManager : IFingerprintFlowManager, FingerprintHelper.SimpleAuthenticationCallback {

    /**
     * Resolved through Koin at construction. init hands it the Application and registers this
     * object, so every authentication result comes back through the override methods below.
     */
    private val helper: FingerprintHelper = KoinJavaComponent.get(FingerprintHelper::class.java)

    /**
     * Set in showProcessDialog and read by startAuthenticate and onAuthenticationSucceeded. It
     * starts as 0, which equals TYPE_FINGERPRINT_FIRST.
     */
    private var currentType: Int = 0
    /**
     * Kept from the last showProcessDialog call and invoked only after a success branch finishes
     * its work.
     */
    private var onSuccessCallback: (() -> Unit)? = null

    private var processDialog: FingerprintProcessDialog? = null

    init {
        helper.init(KoinJavaComponent.get(Application::class.java))
        helper.setCallback(this)
    }

    override fun startFingerprintProcess(
        activity: FragmentActivity?,
        onSuccessCallback: (() -> Unit)?
    ) {
        // The first button declines and runs the helper's cleanup. The second button opens the
        // process dialog as TYPE_FINGERPRINT_FIRST.
        DialogUtil.showForceDialog(activity, DialogFactory.getDialog(
            DialogFactory.FINGERPRINT_ALLOW_DIALOG, object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment?) {
                    dialogFragment?.dismissAllowingStateLoss()
                    cleanAuthenticate()
                }

                override fun onButton2(dialogFragment: DialogFragment?) {
                    dialogFragment?.dismissAllowingStateLoss()
                    showProcessDialog(activity, TYPE_FINGERPRINT_FIRST, onSuccessCallback)
                }

                override fun onButton3(dialogFragment: DialogFragment?) {
                }
            }) as AppCompatDialogFragment)
        // Runs as soon as the dialog is shown, before the user answers, so the helper's email
        // cleanup happens whichever button is pressed.
        cleanFingerprintEmail()
    }

    override fun showProcessDialog(
        activity: FragmentActivity?,
        type: Int,
        onSuccessCallback: (() -> Unit)?
    ) {
        // A null activity does nothing: no state changes, no dialog and no authentication.
        activity?.let {
            currentType = type
            this.onSuccessCallback = onSuccessCallback

            processDialog = DialogFactory.getDialogWithBundle(
                DialogFactory.FINGERPRINT_PROCESS_DIALOG, Bundle(),
                object : OnDialogAction {
                    // Retry: the dialog switches to its verify-again state and authentication
                    // restarts with the same currentType.
                    override fun onButton1(dialogFragment: DialogFragment?) {
                        (dialogFragment as? FingerprintProcessDialog)?.setType(FingerprintProcessDialog.TYPE_VERIFY_AGAIN)
                        startAuthenticate(it)
                    }

                    override fun onButton2(dialogFragment: DialogFragment?) {
                        // Cancel closes the dialog and stops the helper; the stored callback is
                        // not invoked.
                        dialogFragment?.dismissAllowingStateLoss()
                        helper.stopAuthenticate()
                    }

                    override fun onButton3(dialogFragment: DialogFragment?) {
                    }
                }) as FingerprintProcessDialog
            DialogUtil.showForceDialog(it, processDialog as? AppCompatDialogFragment)
            // Authentication starts along with the dialog, so the user can touch the sensor right
            // away.
            startAuthenticate(it)

        }
    }

    private fun startAuthenticate(activity: FragmentActivity) {
        // Login decrypts with the existing key. Disable uses an encrypting cipher on the existing
        // key. Every other type asks the helper for a new key and an encrypting cipher.
        if (currentType == TYPE_FINGERPRINT_LOGIN) {
            helper.setPurpose(Cipher.DECRYPT_MODE)
        } else {
            if (currentType != TYPE_FINGERPRINT_DISABLE) {
                helper.generateKey()
            }
            helper.setPurpose(Cipher.ENCRYPT_MODE)
        }

        // When the helper returns false, the user only sees a short toast and the process dialog
        // is left as it is.
        if (!helper.authenticate()) {
            Toast.makeText(
                activity,
                activity.getString(R.string.ids_app_txt_fingerprint_failed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun checkFingerprintAvailable(): Boolean {
        // Only a helper result of 1 counts as available; any other code gives false.
        return helper.checkFingerprintAvailable() == 1
    }

    override fun cleanAuthenticate() {
        helper.cleanAuthenticate()
    }

    fun cleanFingerprintEmail() {
        helper.cleanFingerprintEmail()
    }

    /**
     * True only for a logged-in user on a device where fingerprint is available and whose
     * preferences hold all three stored values.
     */
    fun getFingerprintOpened(): Boolean {
        return MelvoVanAccountManager.isLoggedIn()
                && checkFingerprintAvailable() && FingerprintFlowManager.isContainsFingerprintData()
    }

    override fun onAuthenticationSucceeded(cipher: Cipher) {
        Timber.d("onAuthenticationSucceeded")
        when (currentType) {
            // Enable and first-time setup encrypt the current refresh token with the cipher the
            // sensor just unlocked and store the result.
            TYPE_FINGERPRINT_ENABLE, TYPE_FINGERPRINT_FIRST -> {
                try {
                    // Without a refresh token there is nothing to encrypt, so the attempt counts
                    // as a failure and the success state is not shown.
                    val refreshToken: String = MelvoVanAccountManager.getRefreshToken()
                        ?: run {
                            onAuthenticationFail()
                            return
                        }

                    val encryptedData = cipher.doFinal(refreshToken.toByteArray())
                    // In encrypt mode the cipher picked a random IV at init. It is saved because
                    // the login decrypt must use the same IV.
                    val encryptedIV = cipher.iv
                    // Both values use URL_SAFE, and this must match the decode flag in the login
                    // branch.
                    val stringBase64Data = Base64.encodeToString(encryptedData, Base64.URL_SAFE)
                    val stringBase64IV = Base64.encodeToString(encryptedIV, Base64.URL_SAFE)

                    PreferenceManager.getInstance()
                        .setStringValue("PROPERTY_FINGERPRINT_DATA_KEY_NAME", stringBase64Data)
                    PreferenceManager.getInstance()
                        .setStringValue("PROPERTY_FINGERPRINT_IV_KEY_NAME", stringBase64IV)
                    // The session ID is stored under the customer id key.
                    // isContainsFingerprintData treats an empty value there as no fingerprint
                    // data.
                    PreferenceManager.getInstance()
                        .setStringValue("PROPERTY_FINGERPRINT_MD5_CUSTOMER_ID", MelvoVanAccountManager.getSessionID())
                    onSuccessCallback?.invoke()
                } catch (e: Exception) {
                    // Any encryption or storage error fails the attempt and returns before the
                    // success state is set.
                    onAuthenticationFail()
                    Utils.handleException(e)
                    AnalyticsUtil.getInstance().logException(FingerprintException(e))
                    return
                }
            }
            TYPE_FINGERPRINT_DISABLE -> {
                // Disabling still needs a matching fingerprint; the helper's cleanup runs only
                // after one.
                cleanAuthenticate()
                onSuccessCallback?.invoke()
            }
            TYPE_FINGERPRINT_LOGIN -> {
                // Login reads the encrypted token. A missing or empty value fails at once, without
                // touching the cipher.
                val refreshToken = PreferenceManager.getInstance()
                    .getStringValue("PROPERTY_FINGERPRINT_DATA_KEY_NAME")
                if (TextUtils.isEmpty(refreshToken)) {
                    onAuthenticationFail()
                    return
                }
                try {
                    val encryptedData = Base64.decode(refreshToken, Base64.URL_SAFE)
                    // Decryption errors, such as a key or IV that does not match the stored data,
                    // throw here and end in the catch.
                    val decodedData = cipher.doFinal(encryptedData)
                    // Decoded with the default charset, the same one toByteArray used when the
                    // token was encrypted.
                    val decodedString = String(decodedData)
                    // The recovered refresh token goes back into the account manager before the
                    // caller's callback runs.
                    MelvoVanAccountManager.setRefreshToken(decodedString)
                    onSuccessCallback?.invoke()
                } catch (e: Exception) {
                    onAuthenticationFail()
                    Utils.handleException(e)
                    AnalyticsUtil.getInstance().logException(FingerprintException(e))
                    return
                }
            }
        }
        // Reached only by branches that did not return early, including any currentType outside
        // the four constants.
        processDialog?.setType(FingerprintProcessDialog.TYPE_SUCCESS)
    }

    /**
     * Called by the helper for a failed match and by the success handler when token handling
     * fails.
     */
    override fun onAuthenticationFail() {
        Timber.d("onAuthenticationFail")
        authenticationFail()
    }

    /**
     * Every error code except 5 is shown the same way as a failed match.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        Timber.d("onAuthenticationError errorCode = $errorCode errString = $errString")
        // 5: authentication was canceled
        if (errorCode == 5) {
            return
        }
        authenticationFail()
    }

    /**
     * The helper is stopped first; the dialog's retry button starts it again. A dialog still in
     * its initial state moves to try-again and any other state moves to not-recognized. With no
     * dialog, nothing is shown.
     */
    private fun authenticationFail() {
        helper.stopAuthenticate()
        when (processDialog?.currentType) {
            FingerprintProcessDialog.TYPE_INIT -> {
                processDialog?.setType(FingerprintProcessDialog.TYPE_TRY_AGAIN)
            }
            else -> {
                processDialog?.setType(FingerprintProcessDialog.TYPE_NOT_RECOGNIZED)
            }
        }
    }

    /**
     * Owners call this when their screen goes away, so the dialog closes and the helper stops.
     */
    fun onDestroy() {
        processDialog?.dismissAllowingStateLoss()
        helper.stopAuthenticate()
    }

    /**
     * Help messages are only logged; the dialog does not change.
     */
    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
        Timber.d("onAuthenticationHelp helpCode = $helpCode helpString = $helpString")
    }

    companion object {
        /**
         * FIRST and ENABLE share the encrypt-and-store path. FIRST is the type the allow dialog
         * starts with.
         */
        const val TYPE_FINGERPRINT_FIRST = 0
        const val TYPE_FINGERPRINT_ENABLE = 1
        const val TYPE_FINGERPRINT_DISABLE = 2
        const val TYPE_FINGERPRINT_LOGIN = 3

        // Keeps the first two characters of the local part and the domain
        @JvmStatic
        fun maskEmail(email: String?): String? {
            // Example: a local part "abcdef" becomes "ab*****", and the "@" and everything after
            // it stay unchanged. Null or empty input comes back as is. Input that does not start
            // with two word characters, or has no "@", does not match and is returned unchanged.
            return if (email.isNullOrEmpty()) email else email.replace("(^\\w\\w)[^@]*(@.*\$)".toRegex(), "$1*****$2")
        }

        /**
         * Checks only the three stored preference values, not whether the user is logged in or the
         * sensor is available.
         */
        @JvmStatic
        fun isContainsFingerprintData(): Boolean {
            Timber.d("md5 custom id = %s", PreferenceManager.getInstance().getStringValue("PROPERTY_FINGERPRINT_MD5_CUSTOMER_ID"))
            val refreshToken = PreferenceManager.getInstance()
                .getStringValue("PROPERTY_FINGERPRINT_DATA_KEY_NAME")
            // True when the value is null or empty, so both count as missing data.
            if (refreshToken?.isEmpty() != false) {
                return false
            }
            val iv = PreferenceManager.getInstance()
                .getStringValue("PROPERTY_FINGERPRINT_IV_KEY_NAME")
            if (iv.isNullOrEmpty()) {
                return false
            }
            val md5CustomId = PreferenceManager.getInstance().getStringValue("PROPERTY_FINGERPRINT_MD5_CUSTOMER_ID")
            // All three values (token, IV and customer id) must be non-empty.
            return !md5CustomId.isNullOrEmpty()
        }
    }
}
