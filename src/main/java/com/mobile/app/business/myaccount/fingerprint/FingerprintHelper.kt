/*
 * Wraps FingerprintManagerCompat and a FingerprintAndroidKeyStore so callers can check whether
 * fingerprint login can be used, start a scan bound to a Cipher, and get the outcome through
 * SimpleAuthenticationCallback. init must run first: until then manager and localAndroidKeyStore
 * are null, so checkFingerprintAvailable returns FINGERPRINT_SUPPORT_NOT_ADDED and authenticate
 * returns false. Call setPurpose and setCallback before authenticate, because purpose picks the
 * cipher mode and callback receives the results of the scan. The decrypt path reads an IV from
 * PreferenceManager, and cleanAuthenticate deletes that IV along with two other stored entries.
 */
package com.mobile.app.business.myaccount.fingerprint

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import com.melvovan.classes.PreferenceManager
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils
import javax.crypto.Cipher
import timber.log.Timber

/**
 * authenticate passes this object as the platform callback, so the four overrides below forward
 * each result to whatever callback is set when the result arrives.
 */
class FingerprintHelper : FingerprintManagerCompat.AuthenticationCallback() {

    /**
     * This field and localAndroidKeyStore are created by init and stay null until then.
     */
    private var manager: FingerprintManagerCompat? = null
    /**
     * Holds the signal for the latest scan. authenticate replaces it and stopAuthenticate clears
     * it.
     */
    private var cancellationSignal: CancellationSignal? = null
    private var localAndroidKeyStore: FingerprintAndroidKeyStore? = null

    /**
     * Picks the cipher mode in authenticate. 2 decrypts with the stored IV; any other value,
     * including the default 1, encrypts.
     */
    private var purpose = 1
    private var callback: SimpleAuthenticationCallback? = null

    /**
     * A second call keeps the existing manager and key store, even if it gets a different context.
     */
    fun init(context: Context) {
        if (manager == null) {
            manager = FingerprintManagerCompat.from(context)
        }

        if (localAndroidKeyStore == null) {
            localAndroidKeyStore = FingerprintAndroidKeyStore()
        }
    }

    /**
     * Uses the fixed alias FINGERPRINT_KEY and does nothing before init.
     */
    fun generateKey() {
        localAndroidKeyStore?.generateKey("FINGERPRINT_KEY")
    }

    /**
     * Returns false before init, which makes checkFingerprintAvailable report no support.
     */
    private fun isKeyProtectedEnforcedBySecureHardware(): Boolean =
            localAndroidKeyStore?.isKeyProtectedEnforcedBySecureHardware() ?: false

    /**
     * The checks run in order (secure-hardware key, then sensor, then enrolled fingerprints) and
     * the first one that fails decides the result. For example, a sensor with no enrolled
     * fingerprints gives 0. A null manager also gives 0, not -1.
     */
    fun checkFingerprintAvailable(): Int = manager?.let {
        if (!isKeyProtectedEnforcedBySecureHardware()) {
            return@let FINGERPRINT_NOT_SUPPORT
        }
        if (!it.isHardwareDetected) {
            return@let FINGERPRINT_NOT_SUPPORT
        }
        if (!it.hasEnrolledFingerprints()) {
            return@let FINGERPRINT_SUPPORT_NOT_ADDED
        }

        return@let FINGERPRINT_AVAILABLE
    } ?: FINGERPRINT_SUPPORT_NOT_ADDED

    /**
     * After this, authenticate with purpose 2 returns false because the IV entry is gone.
     */
    fun cleanAuthenticate() {
        PreferenceManager.getInstance().remove("PROPERTY_FINGERPRINT_DATA_KEY_NAME")
        PreferenceManager.getInstance().remove("PROPERTY_FINGERPRINT_IV_KEY_NAME")
        PreferenceManager.getInstance().remove("PROPERTY_FINGERPRINT_MD5_CUSTOMER_ID")
    }

    /**
     * cleanAuthenticate leaves this entry in place, so it has to be removed separately.
     */
    fun cleanFingerprintEmail() {
        PreferenceManager.getInstance().remove("PROPERTY_FINGERPRINT_EMAIL")
    }

    fun setCallback(callback: SimpleAuthenticationCallback?) {
        this.callback = callback
    }

    fun setPurpose(purpose: Int) {
        this.purpose = purpose
    }

    /**
     * Returns true only when a scan has started; the result comes later through the overrides.
     * Returns false if init has not run, the IV is missing, no decrypt cipher can be built, or
     * SecurityException is thrown.
     */
    fun authenticate(): Boolean =
            try {
                localAndroidKeyStore?.let {
                    val cryptoObject = when (purpose) {
                        2 -> {
                            // The IV is stored Base64 URL-safe encoded. An empty or missing value
                            // stops here, before the key store is used.
                            val iv = PreferenceManager.getInstance().getStringValue("PROPERTY_FINGERPRINT_IV_KEY_NAME", "")
                            if (TextUtils.isEmpty(iv)) {
                                return false
                            }
                            val decryptData = Base64.decode(iv, Base64.URL_SAFE)
                            // let is inline, so this elvis return exits authenticate itself.
                            it.getCryptoObject(Cipher.DECRYPT_MODE, decryptData)
                                    ?: return false
                        }
                        else -> {
                            // A key that can no longer encrypt, as after a new fingerprint is
                            // enrolled, is replaced, so turning fingerprint off still works.
                            it.getCryptoObject(Cipher.ENCRYPT_MODE, null)
                                    ?: run { generateKey(); it.getCryptoObject(Cipher.ENCRYPT_MODE, null) }
                        }
                    }
                    // Each scan gets a new signal, so stopAuthenticate cancels only the most
                    // recent one.
                    val signal = CancellationSignal()
                    cancellationSignal = signal
                    val fingerprintManager = manager ?: return@let false
                    fingerprintManager.authenticate(cryptoObject, 0, signal, this, null)
                    true
                } ?: false
            } catch (e: SecurityException) {
                // The exception goes both to the general handler and to analytics, wrapped in
                // FingerprintException.
                Utils.handleException(e)
                AnalyticsUtil.getInstance().logException(FingerprintException(e))
                false
            }

    /**
     * Calling this again, or when no scan has started, does nothing because the field is nulled.
     */
    fun stopAuthenticate() {
        cancellationSignal?.cancel()
        cancellationSignal = null
    }

    /**
     * Success reaches the callback only when the result carries a cipher; a missing crypto object
     * or cipher is reported as a failure. With no callback set, the result is dropped.
     */
    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
        Timber.e("onAuthenticationSucceeded")
        callback?.let {
            if (result.cryptoObject == null) {
                it.onAuthenticationFail()
                return
            }
            val cipher = result.cryptoObject.cipher
            if (cipher == null) {
                it.onAuthenticationFail()
                return
            }

            it.onAuthenticationSucceeded(cipher)
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        Timber.e("onAuthenticationError-> errorCode:$errorCode,errString:$errString")
        callback?.onAuthenticationError(errorCode, errString)
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
        Timber.e("onAuthenticationHelp->helpCode:>$helpCode,helpString:$helpString")
        callback?.onAuthenticationHelp(helpCode, helpString)
    }

    /**
     * A finger that does not match uses the same onAuthenticationFail as a missing cipher, so
     * callers cannot tell these two cases apart.
     */
    override fun onAuthenticationFailed() {
        Timber.e("onAuthenticationFailed->onAuthenticationFailed")
        callback?.onAuthenticationFail()
    }

    /**
     * Gives callers the Cipher directly instead of the platform result object.
     */
    interface SimpleAuthenticationCallback {
        fun onAuthenticationError(errorCode: Int, errString: CharSequence?)
        fun onAuthenticationSucceeded(cipher: Cipher)
        fun onAuthenticationFail()
        fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?)
    }

    /**
     * Return codes of checkFingerprintAvailable.
     */
    companion object {
        const val FINGERPRINT_NOT_SUPPORT = -1
        const val FINGERPRINT_SUPPORT_NOT_ADDED = 0
        const val FINGERPRINT_AVAILABLE = 1
    }

}
