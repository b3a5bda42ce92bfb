package com.dalsalio.TrustDefender.internal;

/**
 * Builds the AES lookup tables once, at class load. expandKey accepts only 16-byte (128-bit) keys.
 */
public final class AesTables {  // AES

    static final byte[] sBox;
    static final byte[] invSBox;
    static final int[] te0;
    static final int[] te1;
    static final int[] te2;
    static final int[] te3;
    static final int[] rcon;

    static {
        int i;
        byte p = 1, q = 1;

        //
        // loop invariant: p * q == 1 in the Galois field
        //
        sBox = new byte[256];
        invSBox = new byte[256];
        // Multiplying by 3 walks p through all 255 nonzero field elements and returns to 1, which
        // ends the loop. Since 0 is never reached, it is set separately below.
        for (; ; ) {
            // multiply p by 3
            p ^= p << 1 ^
                    ((p & 0x80) != 0 ? 0x1b : 0);

            // divide q by 3 (equals multiplication by 0xf6)
            q ^= q << 1;
            q ^= q << 2;
            q ^= q << 4;

            // reduction of the product
            q ^= (q & 0x80) != 0 ? 0x09 : 0;
            //
            //  The affine transformation of the inverse q gives the sBox value of p
            //
            {
                int pi = p & 0xFF;
                int qi = q & 0xFF;
                // These rotations can leave bits above bit 7. The (byte) cast when storing into
                // sBox drops them.
                int qi2 = qi << 1 | qi >> 7;
                int qi4 = qi << 2 | qi >> 6;
                int qi8 = qi << 3 | qi >> 5;
                int q4 = qi >> 4 | qi << 4;

                int v = q ^ 0x63;  // XOR     (0x63 constant equals 01100011)
                v ^= qi2;          //         circular left shift 1 bit
                v ^= qi4;          //         circular left shift 2 bits
                v ^= qi8;          //         circular left shift 3 bits (circular right 5 bits)
                v ^= q4;           //         circular left shift 4 bits (circular right 4 bits)

                sBox[pi] = (byte) v;
            }
            if (p == 1)
                break;
        }
        // 0 has no inverse and the loop never visits it. Its affine image is 0x63.
        sBox[0] = (byte) 0x63;

        //
        // Set inverse sBox values
        //
        for (i = 0; i < 256; i++) {
            // The mask is needed because byte is signed. Without it, values of 0x80 and above
            // would give a negative index.
            int is = sBox[i] & 0xff;
            invSBox[is] = (byte) i;
        }

        //
        // InvMixColumns tables, indexed by the sBox value of their input
        //
        te0 = new int[256];
        te1 = new int[256];
        te2 = new int[256];
        te3 = new int[256];


        for (i = 0; i < 256; i++) {

            int j = sBox[i] & 0xff;

            // 2, 4 and 8 times i
            int x2 = i << 1;
            // Reducing by the AES polynomial 0x11b keeps each product within 0..255. For example,
            // i = 0x80 gives x2 = 0x100 ^ 0x11b = 0x1b.
            if (x2 >= 256)
                x2 ^= 0x11b;
            int x4 = x2 << 1;
            if (x4 >= 256)
                x4 ^= 0x11b;
            int x8 = x4 << 1;
            if (x8 >= 256)
                x8 ^= 0x11b;
            int x9 = x8 ^ i;

            // column (0x0e, 0x09, 0x0d, 0x0b) times i
            int t = (x2 ^ (x4 ^ x8)) << 24 | x9 << 16 | (x9 ^ x4) << 8 | x9 ^ x2;
            te0[j] = t;

            // rotations of te0
            te1[j] = t >>> 8 | t << 24;
            te2[j] = t >>> 16 | t << 16;
            te3[j] = t << 8 | t >>> 24;
        }

        //
        // Set Rcon values
        //
        rcon = new int[10];
        {
            // X**n = X ** (n-1) mod (X**8 + X**4 + X**3 + X + 1)
            int x = 1;
            rcon[0] = x << 24;  // Rcon MUST have the lower 3-bytes = zero...
            for (i = 1; i < 10; i++) {
                x <<= 1;  // multiply by X
                if (x >= 256)
                    x ^= 0x11b;
                rcon[i] = x << 24;
            }
        }

    }

    /**
     * Expands a 16 byte key and returns the round keys in the order of the equivalent inverse cipher.
     *
     * @param key    16 byte key
     * @param Rounds number of rounds
     * @throws IllegalArgumentException if key is not 16 bytes (128 bit)
     */
    static int[] expandKey(byte[] key, int Rounds) throws IllegalArgumentException {
        if (key.length != 16)
            throw new IllegalArgumentException();
        //
        int i, j, count, rcountdown, t;
        // Rounds + 1 round keys of four words each. Rounds = 10 gives 44 words.
        int[] keyWk = new int[(Rounds + 1) * 4];  // Round*4 + 4
        j = 0;
        for (i = 0; i < 4; i++) {
            // The first byte is not masked because its sign-extension bits are shifted out by <<
            // 24.
            keyWk[i] = ((key[j++] << 24) |
                    (key[j++] & 0xff) << 16 |
                    (key[j++] & 0xff) << 8 |
                    (key[j++] & 0xff));
        }

        rcountdown = 0;
        for (i = 4, count = keyWk.length; i < count; i++) {
            t = keyWk[i - 1];

            // rcountdown is 0 exactly when i is a multiple of 4, so every fourth word gets
            // RotWord, SubWord and Rcon.
            if (rcountdown == 0) {
                // RotWord and SubWord
                t = ((sBox[(t >>> 16) & 0xff]) << 24 |
                        ((sBox[(t >>> 8) & 0xff]) & 0xff) << 16 |
                        ((sBox[t & 0xff]) & 0xff) << 8 |
                        (sBox[(t >>> 24)] & 0xff));

                // i / 4 - 1 reaches Rounds - 1, so Rounds above 10 would index past the ten rcon
                // entries.
                t ^= rcon[i / 4 - 1];
                rcountdown = 4;
            }

            keyWk[i] = keyWk[i - 4] ^ t;
            rcountdown--;
        }
        int eKey[];
        eKey = encryptRoundKeys(key, keyWk, Rounds);
        //
        return eKey;
    }

    //
    // Reverses the round keys and applies InvMixColumns to all but the first and the last
    //
    private static int[] encryptRoundKeys(byte[] key, int[] keyWk, int Rounds) throws IllegalArgumentException {
        //
        int i;
        if (key.length != 16)
            throw new IllegalArgumentException();

        int o = 4;
        int[] eKeyWk = new int[(Rounds + 1) * 4];
        //
        i = Rounds * 4;    // Copy last
        eKeyWk[0] = keyWk[i++];
        eKeyWk[1] = keyWk[i++];
        eKeyWk[2] = keyWk[i++];
        eKeyWk[3] = keyWk[i];
        i -= 7;    // back to the previous round key

        for (int round = 1; round < Rounds; round++) {
            int k = keyWk[i++];
            eKeyWk[o++] = (te0[sBox[k >>> 24] & 0xff] ^ te1[sBox[(k >>> 16) & 0xff] & 0xff] ^
                    te2[sBox[(k >>> 8) & 0xff] & 0xff] ^ te3[sBox[k & 0xff] & 0xff]);

            k = keyWk[i++];
            eKeyWk[o++] = (te0[sBox[k >>> 24] & 0xff] ^ te1[sBox[(k >>> 16) & 0xff] & 0xff] ^
                    te2[sBox[(k >>> 8) & 0xff] & 0xff] ^ te3[sBox[k & 0xff] & 0xff]);

            k = keyWk[i++];
            eKeyWk[o++] = (te0[sBox[k >>> 24] & 0xff] ^ te1[sBox[(k >>> 16) & 0xff] & 0xff] ^
                    te2[sBox[(k >>> 8) & 0xff] & 0xff] ^ te3[sBox[k & 0xff] & 0xff]);

            k = keyWk[i++];
            eKeyWk[o++] = (te0[sBox[k >>> 24] & 0xff] ^ te1[sBox[(k >>> 16) & 0xff] & 0xff] ^
                    te2[sBox[(k >>> 8) & 0xff] & 0xff] ^ te3[sBox[k & 0xff] & 0xff]);
            // Next step back
            i -= 8;
        }
        // Copy first
        eKeyWk[o++] = keyWk[i++];
        eKeyWk[o++] = keyWk[i++];
        eKeyWk[o++] = keyWk[i++];
        eKeyWk[o] = keyWk[i];
        //
        return eKeyWk;
    }

    /**
     * Entry p comes from byte p of k, counting from the lowest byte. Its 2-bit fields are listed
     * low bits first, so a low byte of 0x1B gives {3, 2, 1, 0}.
     */
    public static byte[][] splitBytes(int k) {
        byte[][] bArray = new byte[4][];
        int p, i;
        for (p = 0; p < 4; p++) {
            i = k >>> (p << 3);
            // split each byte into four 2-bit values
            bArray[p] = new byte[]{
                    (byte) (i & 3),
                    (byte) (i >> 2 & 3),
                    (byte) (i >> 4 & 3),
                    (byte) (i >> 6 & 3)
                    };
        }
        return bArray;
    }
}
