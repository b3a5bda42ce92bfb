/*
 * A JCA provider registered as "AndroidKeyStore" so that app code asking for that keystore works
 * under Robolectric. The provider holds one map of keys by alias. Its KeyStore and KeyGenerator
 * engines both get that same map, so a key generated under an alias is visible at once through
 * KeyStore.getKey and containsAlias. SecretKeyFactory turns those keys into KeyInfo built from
 * their KeyGenParameterSpec, and Cipher runs AES/CBC by passing the key's bytes to the JDK's AES.
 * install() must be called before the app looks the provider up; each call replaces the provider,
 * which empties the store.
 */
package com.melvovan.start;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.SecretKeySpec;

/**
 * What a device gives each process and Robolectric doesn't: the "AndroidKeyStore" JCA provider, for
 * the AES keys the app makes and uses (KeyStore load/getKey/containsAlias, KeyGenerator with a
 * KeyGenParameterSpec, SecretKeyFactory's KeyInfo, Cipher AES/CBC/PKCS7Padding). Keys are made by
 * the JDK's random source and used through the JDK's AES; their material never leaves the provider
 * (getEncoded() is null), as on a device. KeyInfo reports a device with a trusted environment: keys
 * inside it, their user-authentication requirement kept by it (this stand-in doesn't itself hold a
 * cipher back until the sensor accepts the user).
 */
public final class DeviceKeyStore extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /**
     * Holds the generated keys by alias; a concurrent map because engines from different threads
     * may read and write it.
     */
    private final Map<String, DeviceKey> keys = new ConcurrentHashMap<>();

    private DeviceKeyStore() {
        super(NAME, "1.0", "device keystore stand-in");
        // Each service overrides newInstance because the default would build the engine
        // reflectively with no arguments, and the keystore and generator engines need the shared
        // keys map passed in.
        putService(new Service(this, "KeyStore", NAME, KeyStoreEngine.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new KeyStoreEngine(keys);
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", KeyGeneratorEngine.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new KeyGeneratorEngine(keys);
            }
        });
        putService(new Service(this, "SecretKeyFactory", "AES", KeyFactoryEngine.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new KeyFactoryEngine();
            }
        });
        // Only this exact transformation is registered, so Cipher.getInstance with any other mode
        // or padding will not find this provider.
        putService(new Service(this, "Cipher", "AES/CBC/PKCS7Padding", CipherEngine.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new CipherEngine();
            }
        });
    }

    /** A new device keystore for this process (a new install holds no keys). */
    public static void install() {
        // Security.addProvider leaves the list unchanged when a provider of that name is already
        // present, so the old one is removed first; this guarantees a new, empty map.
        Security.removeProvider(NAME);
        // Adding places the provider at the end of the preference list; the app reaches it by
        // naming it explicitly.
        Security.addProvider(new DeviceKeyStore());
    }

    /** A key of the store: its alias, its spec, its material (kept here, never handed out). */
    static final class DeviceKey implements SecretKey {
        final String alias;
        final KeyGenParameterSpec spec;
        final byte[] material;

        DeviceKey(String alias, KeyGenParameterSpec spec, byte[] material) {
            this.alias = alias;
            this.spec = spec;
            this.material = material;
        }

        @Override
        public String getAlgorithm() {
            // Every key reports AES, whatever its spec says.
            return KeyProperties.KEY_ALGORITHM_AES;
        }

        @Override
        public String getFormat() {
            // A null format together with null encoding keeps the key bytes unreachable outside
            // the provider.
            return null;
        }

        @Override
        public byte[] getEncoded() {
            return null;
        }
    }

    static final class KeyStoreEngine extends KeyStoreSpi {
        /**
         * The same map instance the provider owns, so entries added by a KeyGenerator show up here
         * without a reload.
         */
        private final Map<String, DeviceKey> keys;

        KeyStoreEngine(Map<String, DeviceKey> keys) {
            this.keys = keys;
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            return keys.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Keys enter only through KeyGenerator, so importing a key is refused.
            throw new UnsupportedOperationException("keys are made by the KeyGenerator");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("keys are made by the KeyGenerator");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("no certificates");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            // Removing an alias the map lacks does nothing.
            keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // The enumeration walks the concurrent map's live key set, which tolerates keys added
            // or removed while it runs.
            return Collections.enumeration(keys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry is a secret key, so "is a key entry" is the same test as "contains the
            // alias".
            return keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the device keeps its keys");
        }

        /**
         * Left empty so KeyStore.load(null) succeeds; that call must come before the other
         * KeyStore methods, and it keeps the existing keys.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // the device's store is always there
        }
    }

    static final class KeyGeneratorEngine extends KeyGeneratorSpi {
        private final Map<String, DeviceKey> keys;
        /**
         * Stays null until engineInit receives a spec; engineGenerateKey refuses to run before
         * that.
         */
        private KeyGenParameterSpec spec;
        /**
         * Default random source, replaced only when init supplies one that is not null.
         */
        private SecureRandom random = new SecureRandom();

        KeyGeneratorEngine(Map<String, DeviceKey> keys) {
            this.keys = keys;
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            // Only a KeyGenParameterSpec carries the alias the key must be stored under, so any
            // other spec is rejected.
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed");
            }
            spec = (KeyGenParameterSpec) params;
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(SecureRandom random) {
            // Initialising by randomness alone or by key size gives no alias, so both forms fail.
            throw new IllegalStateException("a KeyGenParameterSpec is needed");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec is needed");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("not initialised");
            }
            // A positive spec size in bits sets the length: 256 gives 256 / 8 = 32 bytes. A size
            // that is not positive falls back to 128 bits, 16 bytes.
            byte[] material = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 128) / 8];
            random.nextBytes(material);
            DeviceKey key = new DeviceKey(spec.getKeystoreAlias(), spec, material);
            // Storing replaces any earlier key of the same alias, so generating again under one
            // alias rotates the key.
            keys.put(key.alias, key);
            return key;
        }
    }

    static final class KeyFactoryEngine extends SecretKeyFactorySpi {
        @Override
        protected SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException {
            throw new InvalidKeySpecException("keys are made by the KeyGenerator");
        }

        @Override
        protected KeySpec engineGetKeySpec(SecretKey key, Class<?> type) throws InvalidKeySpecException {
            // Accepts a type that KeyInfo can be assigned to, such as KeyInfo or KeySpec, and only
            // for keys this store made.
            if (!(key instanceof DeviceKey) || !type.isAssignableFrom(KeyInfo.class)) {
                throw new InvalidKeySpecException("only KeyInfo of this store's keys");
            }
            DeviceKey k = (DeviceKey) key;
            KeyGenParameterSpec s = k.spec;
            // The size comes from the stored bytes (16 bytes gives 128) rather than the spec. The
            // boolean true marks the key as inside secure hardware, and the user-authentication
            // flag is passed a second time as enforced by that hardware.
            return new KeyInfo(k.alias, true, KeyProperties.ORIGIN_GENERATED, k.material.length * 8,
                    s.getKeyValidityStart(), s.getKeyValidityForOriginationEnd(), s.getKeyValidityForConsumptionEnd(),
                    s.getPurposes(), s.getEncryptionPaddings(), s.getSignaturePaddings(),
                    s.isDigestsSpecified() ? s.getDigests() : new String[0], s.getBlockModes(),
                    s.isUserAuthenticationRequired(), s.getUserAuthenticationValidityDurationSeconds(),
                    s.getUserAuthenticationType(), s.isUserAuthenticationRequired(), s.isUserAuthenticationValidWhileOnBody(),
                    s.isUnlockedDeviceRequired(), s.isUserPresenceRequired(), s.isInvalidatedByBiometricEnrollment(),
                    s.isUserConfirmationRequired(), KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT,
                    KeyProperties.UNRESTRICTED_USAGE_COUNT);
        }

        @Override
        protected SecretKey engineTranslateKey(SecretKey key) throws InvalidKeyException {
            if (!(key instanceof DeviceKey)) {
                throw new InvalidKeyException("not a key of this store");
            }
            // Keys of this store are returned unchanged; any other key is rejected rather than
            // copied in.
            return key;
        }
    }

    /** AES/CBC/PKCS7Padding with a key of the store, done by the JDK's AES (PKCS#5 padding is PKCS#7 for AES). */
    static final class CipherEngine extends CipherSpi {
        /**
         * Created anew on each init; until then the other methods have nothing to delegate to.
         */
        private Cipher aes;

        private void init(int mode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            if (!(key instanceof DeviceKey)) {
                throw new InvalidKeyException("not a key of this store");
            }
            try {
                // The provider is named so the lookup cannot come back to this provider, and
                // PKCS5Padding on AES's 16-byte blocks pads the same way as PKCS7.
                aes = Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE");
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            SecretKeySpec material = new SecretKeySpec(((DeviceKey) key).material, "AES");
            if (params == null) {
                // With no parameters in encrypt mode the JDK picks a random IV, which engineGetIV
                // then returns so the caller can store it for decryption.
                aes.init(mode, material, random == null ? new SecureRandom() : random);
            } else {
                aes.init(mode, material, params, random == null ? new SecureRandom() : random);
            }
        }

        @Override
        protected void engineSetMode(String mode) {
        }

        @Override
        protected void engineSetPadding(String padding) {
        }

        @Override
        protected int engineGetBlockSize() {
            // AES blocks are 16 bytes for every key size.
            return 16;
        }

        @Override
        protected int engineGetOutputSize(int inputLen) {
            return aes.getOutputSize(inputLen);
        }

        @Override
        protected byte[] engineGetIV() {
            // Before init there is no cipher, so there is no IV to report.
            return aes == null ? null : aes.getIV();
        }

        @Override
        protected AlgorithmParameters engineGetParameters() {
            return aes == null ? null : aes.getParameters();
        }

        @Override
        protected void engineInit(int mode, Key key, SecureRandom random) throws InvalidKeyException {
            try {
                // This init form takes no IV parameters; any parameter error is rethrown as
                // InvalidKeyException because this signature declares only that.
                init(mode, key, null, random);
            } catch (InvalidAlgorithmParameterException e) {
                throw new InvalidKeyException(e);
            }
        }

        @Override
        protected void engineInit(int mode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            init(mode, key, params, random);
        }

        @Override
        protected void engineInit(int mode, Key key, AlgorithmParameters params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            try {
                // AlgorithmParameters, such as those saved from engineGetParameters, are turned
                // into an IvParameterSpec so the same init path serves them.
                init(mode, key, params == null ? null : params.getParameterSpec(javax.crypto.spec.IvParameterSpec.class), random);
            } catch (java.security.spec.InvalidParameterSpecException e) {
                throw new InvalidAlgorithmParameterException(e);
            }
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int offset, int len) {
            // Each update and doFinal passes straight to the JDK cipher, so output sizes and
            // padding errors come from it.
            return aes.update(input, offset, len);
        }

        @Override
        protected int engineUpdate(byte[] input, int offset, int len, byte[] output, int outputOffset)
                throws javax.crypto.ShortBufferException {
            return aes.update(input, offset, len, output, outputOffset);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int offset, int len)
                throws javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException {
            return aes.doFinal(input, offset, len);
        }

        @Override
        protected int engineDoFinal(byte[] input, int offset, int len, byte[] output, int outputOffset)
                throws javax.crypto.ShortBufferException, javax.crypto.IllegalBlockSizeException,
                javax.crypto.BadPaddingException {
            return aes.doFinal(input, offset, len, output, outputOffset);
        }
    }
}
