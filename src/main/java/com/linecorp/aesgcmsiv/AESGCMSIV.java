package com.linecorp.aesgcmsiv;

public final class AESGCMSIV {
	public static final int NONCE_SIZE = 12; //The nonce must be a 12 byte array
	public static final int TAG_SIZE = 16;

	private long aes_gcmsiv_ctx = 0;

	static {
		// Runs at class initialization, so the native methods are bound before the constructor
		// calls init.
		System.loadLibrary("aesgcmsiv_jni");
	}

	private native void init(byte[] key);
	private native void free();

	public AESGCMSIV(byte[] key) {
		this.init(key);
	}

	/**
	 * Native state is freed only at finalization; this class offers no explicit close.
	 */
	@Override
	public void finalize() {
		this.free();
	}

	/**
	 * Encrypt operation
	 *
	 * @param nonce 12 byte nonce
	 * @param plainText plain text bytes
	 * @param aad additional authenticated data
	 * @return cipher text bytes
	 */
	public native byte[] encrypt(byte[] nonce, byte[] plainText, byte[] aad);

	/**
	 * Decrypt operation
	 *
	 * @param nonce 12 byte nonce
	 * @param cipherText cipher text bytes
	 * @param aad additional authenticated data
	 * @return plain text bytes
	 */
	public native byte[] decrypt(byte[] nonce, byte[] cipherText, byte[] aad);
}
