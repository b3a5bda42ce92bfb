/*
 * Wraps an input stream and decrypts it in 16-byte blocks, serving the plaintext through the
 * standard read methods. Each read goes through fillBlock, which decrypts the next 16 ciphertext
 * bytes once the current block is used up. It then reads one byte ahead to learn whether that
 * block was the last. The last block's final byte gives how many padding bytes to drop. All reads
 * share the block buffers and the position counter.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends FilterInputStream {

	private static final byte[] inverseSbox = AesTables.invSBox;
	private static final int[] invTable0 = AesTables.te0;
	private static final int[] invTable1 = AesTables.te1;
	private static final int[] invTable2 = AesTables.te2;
	private static final int[] invTable3 = AesTables.te3;

	private final int[] roundKeys;
	private final int rounds;
	private final int[] state = new int[4];

	private final byte[] inputBlock = new byte[16];
	private final byte[] outputBlock = new byte[16];

	private final byte[][] inverseKeys;
	/**
	 * Integer.MAX_VALUE marks that no look-ahead byte has been read yet; otherwise it holds the
	 * first byte of the next ciphertext block, or -1 at end of input.
	 */
	private int peekByte = Integer.MAX_VALUE;
	/**
	 * Starts at 16 so the first fillBlock call treats the block as used up and decrypts one.
	 */
	private int position = 16;
	/**
	 * Count of valid plaintext bytes in outputBlock; below 16 only for the last block, once
	 * padding is dropped.
	 */
	private int blockLength = 16;

	/**
	 * Create a new decrypting input stream.
	 * The stream will be decrypted with an AES-style block cipher.
	 * @param in         stream to read from
	 * @param rounds     number of rounds
	 * @param roundKeys  key material expanded into the round keys
	 * @param boxes      permutation vectors for mixing the data
	 */
	public DecryptingInputStream(final InputStream in, final int rounds, final byte[] roundKeys, final byte[][] boxes) {
		super(in);
		this.rounds = rounds;
		this.roundKeys = AesTables.expandKey(roundKeys, rounds);
		this.inverseKeys = invertPermutations(boxes);
	}

	@Override
	public int read() throws IOException {
		// fillBlock refills only when position has reached 16, so on the last block the shorter
		// length makes this return -1 once position catches up.
		if (fillBlock() > position) {
			return outputBlock[position++] & 0xff;
		}
		return -1;
	}

	@Override
	public int read(final byte[] buf) throws IOException {
		return read(buf, 0, buf.length);
	}

	@Override
	public int read(final byte[] buf, final int off, final int len) throws IOException {
		for (int i = off, limit = off + len; i < limit; ++i) {
			if (fillBlock() > position) {
				buf[i] = outputBlock[position++];
			} else {
				// Here i - off bytes have been copied, and -1 is returned only if none were; off 0
				// and len 10 with 6 bytes left returns 6.
				return i == off? -1 :  len - (limit - i);
			}
		}
		return len;
	}

	@Override
	public long skip(final long n) throws IOException {
		long rc = 0;
		// Each skipped byte is still decrypted; the count falls short of n only at end of data.
		while (rc < n && read() != -1) {
			++rc;
		}
		return rc;
	}

	@Override
	public int available() throws IOException {
		// Counts only the plaintext left in the current decrypted block, so it is 0 before the
		// first read.
		return blockLength - position;
	}

	@Override
	public boolean markSupported() {
		return false;
	}

	@Override
	public synchronized void mark(final int readlimit) {}

	@Override
	public synchronized void reset() throws IOException {}

	@Override
	public void close() throws IOException {
		super.close();
	}

	/**
	 * Fill the current cipher block with data.
	 * @return the length of the valid data in the cipher block.
	 * @throws IOException if there is an I/O problem reading from the input stream.
	 */
	private int fillBlock() throws IOException {
		if (peekByte == Integer.MAX_VALUE) {
			peekByte = in.read();
		}
		if (position == 16) {
			// The look-ahead byte read earlier is the first byte of this block.
			inputBlock[0] = (byte) peekByte;
			int i;
			for (i = 1; i < 16;) {
				i += in.read(inputBlock, i, 16 - i);
			}
			decryptBlock(inputBlock, outputBlock);
			peekByte = in.read();
			position = 0;
			// When no byte follows, the last plaintext byte is the padding length: a final byte of
			// 4 leaves 12 valid bytes.
			blockLength = peekByte >= 0? 16 : 16 - (outputBlock[15] & 255);
		}
		return blockLength;
	}

	/**
	 * <p>Construct the inverse of each permutation vector.
	 * @param permutations
	 * @return permutations
	 */
	private static byte[][] invertPermutations(final byte[][] permutations) {
		final byte[][] rc = new byte[permutations.length][];
		for (int i = 0; i < permutations.length; i++) {
			rc[i] = new byte[permutations[i].length];
			for (int j = 0; j < permutations[i].length; j++) {
				// Each vector must hold every index 0..n-1 exactly once; {2,0,1,3} inverts to
				// {1,2,0,3}.
				rc[i][permutations[i][j]] = (byte)j;
			}
		}
		return rc;
	}

	/**
	 * Decrypt one 16-byte block from src into dst.
	 */
	private void decryptBlock(final byte[] src, final byte[] dst) {
		final int[] state = this.state;
		// Bytes are packed big-endian; the top byte needs no mask because its sign bits are
		// shifted out.
		state[0] = (src[0] << 24 | (src[1] & 0xff) << 16 | (src[2] & 0xff) << 8 | src[3] & 0xff) ^ roundKeys[0];
		state[1] = (src[4] << 24 | (src[5] & 0xff) << 16 | (src[6] & 0xff) << 8 | src[7] & 0xff) ^ roundKeys[1];
		state[2] = (src[8] << 24 | (src[9] & 0xff) << 16 | (src[10] & 0xff) << 8 | src[11] & 0xff) ^ roundKeys[2];
		state[3] = (src[12] << 24 | (src[13] & 0xff) << 16 | (src[14] & 0xff) << 8 | src[15] & 0xff) ^ roundKeys[3];
		int r = 4;
		for (int round = 1; round < rounds; round++, r += 4) {
			final int[] mInvTable0 = invTable0;
			final int[] mInvTable1 = invTable1;
			final int[] mInvTable2 = invTable2;
			final int[] mInvTable3 = invTable3;
			final int[] mRoundKey = roundKeys;
			final byte[][] mInverseKeys = inverseKeys;
			// Word k takes its top byte from state[inverseKeys[0][k]], the next from
			// state[inverseKeys[1][k]], and so on, so the vectors choose which words feed each
			// column; this needs at least four vectors of length four.
			final int s0 = mInvTable0[state[mInverseKeys[0][0]] >>> 24] ^ mInvTable1[state[mInverseKeys[1][0]] >>> 16 & 255] ^ mInvTable2[state[mInverseKeys[2][0]] >>> 8 & 255] ^ mInvTable3[state[mInverseKeys[3][0]] & 255] ^ mRoundKey[r];
			final int s1 = mInvTable0[state[mInverseKeys[0][1]] >>> 24] ^ mInvTable1[state[mInverseKeys[1][1]] >>> 16 & 255] ^ mInvTable2[state[mInverseKeys[2][1]] >>> 8 & 255] ^ mInvTable3[state[mInverseKeys[3][1]] & 255] ^ mRoundKey[r+1];
			final int s2 = mInvTable0[state[mInverseKeys[0][2]] >>> 24] ^ mInvTable1[state[mInverseKeys[1][2]] >>> 16 & 255] ^ mInvTable2[state[mInverseKeys[2][2]] >>> 8 & 255] ^ mInvTable3[state[mInverseKeys[3][2]] & 255] ^ mRoundKey[r+2];
			final int s3 = mInvTable0[state[mInverseKeys[0][3]] >>> 24] ^ mInvTable1[state[mInverseKeys[1][3]] >>> 16 & 255] ^ mInvTable2[state[mInverseKeys[2][3]] >>> 8 & 255] ^ mInvTable3[state[mInverseKeys[3][3]] & 255] ^ mRoundKey[r+3];
			// The new words are stored only after all four are computed, because each computation
			// reads the previous round's state.
			state[0] = s0;
			state[1] = s1;
			state[2] = s2;
			state[3] = s3;
		}
		final int[] mRoundKeys = roundKeys;
		final byte[] mInvSBox = inverseSbox;
		final byte[][] mInverseKeys = inverseKeys;
		// The final round uses the byte table instead of the word tables and XORs in the matching
		// byte of the round key; after the loop r is 4 * rounds, so 10 rounds use key words 40 to
		// 43.
		dst[0] = (byte)(mInvSBox[state[mInverseKeys[0][0]] >>> 24] ^ mRoundKeys[r] >>> 24);
		dst[1] = (byte)(mInvSBox[state[mInverseKeys[1][0]] >>> 16 & 255] ^ mRoundKeys[r] >>> 16);
		dst[2] = (byte)(mInvSBox[state[mInverseKeys[2][0]] >>> 8 & 255] ^ mRoundKeys[r] >>> 8);
		dst[3] = (byte)(mInvSBox[state[mInverseKeys[3][0]] & 255] ^ mRoundKeys[r]);
		dst[4] = (byte)(mInvSBox[state[mInverseKeys[0][1]] >>> 24] ^ mRoundKeys[r + 1] >>> 24);
		dst[5] = (byte)(mInvSBox[state[mInverseKeys[1][1]] >>> 16 & 255] ^ mRoundKeys[r + 1] >>> 16);
		dst[6] = (byte)(mInvSBox[state[mInverseKeys[2][1]] >>> 8 & 255] ^ mRoundKeys[r + 1] >>> 8);
		dst[7] = (byte)(mInvSBox[state[mInverseKeys[3][1]] & 255] ^ mRoundKeys[r + 1]);
		dst[8] = (byte)(mInvSBox[state[mInverseKeys[0][2]] >>> 24] ^ mRoundKeys[r + 2] >>> 24);
		dst[9] = (byte)(mInvSBox[state[mInverseKeys[1][2]] >>> 16 & 255] ^ mRoundKeys[r + 2] >>> 16);
		dst[10] = (byte)(mInvSBox[state[mInverseKeys[2][2]] >>> 8 & 255] ^ mRoundKeys[r + 2] >>> 8);
		dst[11] = (byte)(mInvSBox[state[mInverseKeys[3][2]] & 255] ^ mRoundKeys[r + 2]);
		dst[12] = (byte)(mInvSBox[state[mInverseKeys[0][3]] >>> 24] ^ mRoundKeys[r + 3] >>> 24);
		dst[13] = (byte)(mInvSBox[state[mInverseKeys[1][3]] >>> 16 & 255] ^ mRoundKeys[r + 3] >>> 16);
		dst[14] = (byte)(mInvSBox[state[mInverseKeys[2][3]] >>> 8 & 255] ^ mRoundKeys[r + 3] >>> 8);
		dst[15] = (byte)(mInvSBox[state[mInverseKeys[3][3]] & 255] ^ mRoundKeys[r + 3]);
	}
}
