/*
 * Turns a string into Base64 text and back, with decrypt undoing encrypt by reading the IV from
 * the first 16 decoded bytes. Each call rebuilds the same key, so no key state is kept between
 * calls.
 */
package nelo.core.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the one-line values (the install id) that the log instance keeps in a file.
 * AES/CBC/PKCS5Padding; the output is Base64 of a random 16-byte IV followed by the cipher text.
 * The key is derived from a fixed label, since callers pass none: this only keeps the value from
 * being stored as plain text.
 */
public final class CipherText {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_LABEL = "nelo.core.installId";

    private CipherText() {
    }

    /**
     * Keeps the first 16 of the 32 SHA-256 digest bytes, giving a 128-bit AES key that is the same
     * on every call.
     */
    private static SecretKeySpec key() throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(KEY_LABEL.getBytes(UTF8));
        byte[] k = new byte[16];
        System.arraycopy(digest, 0, k, 0, 16);
        return new SecretKeySpec(k, "AES");
    }

    public static String encrypt(String plain) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] iv = new byte[16];
        // A new IV per call means the same text encrypts to different output each time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        } catch (InvalidAlgorithmParameterException e) {
            // Wrapped so callers only see the declared exceptions.
            throw new InvalidKeyException(e);
        }
        // PKCS5 padding rounds up to the next multiple of 16 bytes: a 5-byte value gives 16 bytes,
        // so 32 bytes with the IV and 44 Base64 characters.
        byte[] body = cipher.doFinal(plain.getBytes(UTF8));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String encoded) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] data = Base64.decode(encoded, Base64.NO_WRAP);
        // 17 is the IV plus at least one byte; a body that is not a multiple of 16 is still
        // rejected by doFinal.
        if (data.length < 17) {
            throw new IllegalBlockSizeException("cipher text too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        try {
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(data, 0, 16));
        } catch (InvalidAlgorithmParameterException e) {
            throw new InvalidKeyException(e);
        }
        // Starts at offset 16 to skip the IV; a wrong key or altered data usually ends in
        // BadPaddingException.
        return new String(cipher.doFinal(data, 16, data.length - 16), UTF8);
    }
}
