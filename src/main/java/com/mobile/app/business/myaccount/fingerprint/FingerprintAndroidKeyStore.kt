/*
 * Wraps the Android keystore for AES keys that need a fingerprint before use. The store is looked
 * up once at construction; if that fails, mStore stays null and every method does nothing, with
 * getCryptoObject returning null and the hardware check returning false. generateKey creates an
 * AES/CBC/PKCS7 key that needs user authentication. getCryptoObject loads the key stored under
 * KEY_NAME and wraps a cipher for it. The hardware check generates a throwaway key to read its
 * KeyInfo. Every exception is passed to Utils and analytics and then swallowed rather than thrown.
 */
package com.mobile.app.business.myaccount.fingerprint

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec

class FingerprintAndroidKeyStore {
    private var mStore: KeyStore? = null

    companion object {
        /**
         * getCryptoObject reads only this alias, while generateKey takes any alias, so a key must
         * first be generated under this name or getCryptoObject returns null.
         */
        const val KEY_NAME = "FINGERPRINT_KEY"
    }

    init {
        try {
            mStore = KeyStore.getInstance("AndroidKeyStore")
        } catch (e: Exception) {
            Utils.handleException(e)
            AnalyticsUtil.getInstance().logException(FingerprintException(e))
        }

    }


    fun generateKey(keyAlias: String) {
        try {
            mStore?.let {
                val keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                // The AndroidKeyStore is loaded with no input stream; it must be loaded before
                // keys are read or used.
                it.load(null)

                // User authentication is required and no validity period is set, so the key only
                // works through a cipher that a fingerprint prompt has unlocked. The CBC mode and
                // PKCS7 padding must match the transformation built in getCryptoObject.
                val builder = KeyGenParameterSpec.Builder(keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT or
                            KeyProperties.PURPOSE_DECRYPT)
                    .setUserAuthenticationRequired(true)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)


                keyGenerator.init(builder.build())
                keyGenerator.generateKey()
            }
        } catch (e: Exception) {
            Utils.handleException(e)
            AnalyticsUtil.getInstance().logException(FingerprintException(e))
        }

    }

    /**
     * purpose is a Cipher mode. In ENCRYPT_MODE the cipher makes its own random IV, readable
     * afterwards from cipher.iv. Any other mode needs the IV saved from that encryption in ivSpec.
     * Returns null if the store is missing or any step throws.
     */
    fun getCryptoObject(purpose: Int, ivSpec: ByteArray?): FingerprintManagerCompat.CryptoObject? {
        var cryptoObject: FingerprintManagerCompat.CryptoObject? = null
        try {
            mStore?.let {
                it.load(null)
                // If no key exists under KEY_NAME, getKey gives null and this cast throws, so the
                // method returns null.
                val key = it.getKey(KEY_NAME, null) as SecretKey
                val TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/" +
                        KeyProperties.BLOCK_MODE_CBC + "/" +
                        KeyProperties.ENCRYPTION_PADDING_PKCS7
                val cipher = Cipher.getInstance(TRANSFORMATION)
                if (purpose == Cipher.ENCRYPT_MODE) {
                    cipher.init(purpose, key)
                } else {
                    // A null ivSpec makes IvParameterSpec throw, which also ends in a null result.
                    cipher.init(purpose, key, IvParameterSpec(ivSpec))
                }
                cryptoObject = FingerprintManagerCompat.CryptoObject(cipher)
            }

        } catch (e: Exception) {
            Utils.handleException(e)
            AnalyticsUtil.getInstance().logException(FingerprintException(e))
        }
        return cryptoObject
    }

    /**
     * Checks whether a freshly generated key is kept in secure hardware and its
     * user authentication requirement is enforced there.
     *
     * @return  true if so, otherwise false
     */
    fun isKeyProtectedEnforcedBySecureHardware(): Boolean {
        try {
            mStore?.let {
                // generateKey logs rather than throws, so a failure here only shows up in the
                // lookup below.
                generateKey("temp")
                val key = it.getKey("temp", null) as? SecretKey
                val factory = SecretKeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                // For a keystore-backed key, the KeyInfo spec reports where the key lives. Both
                // flags must be true for the method to return true.
                val keyInfo: KeyInfo? = factory.getKeySpec(key, KeyInfo::class.java) as? KeyInfo
                if(keyInfo != null && keyInfo.isInsideSecureHardware && keyInfo.isUserAuthenticationRequirementEnforcedBySecureHardware) {
                    return true
                }

            }
        } catch (e: Exception) {
            Utils.handleException(e)
            AnalyticsUtil.getInstance().logException(FingerprintException(e))
        }

        return false
    }
}
