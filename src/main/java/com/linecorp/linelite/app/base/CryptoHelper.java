package com.linecorp.linelite.app.base;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

import org.bouncycastle.crypto.InvalidCipherTextException;

/**
 * Declares byte-array cryptography helpers in encrypt/decrypt pairs: data alone, data with a key,
 * with a key and IV, with a key, IV and tag, or with a password and salt. It also declares key
 * generation, MD5 and SHA hashing, byte concatenation and a six-digit random string. The variants
 * that take explicit keys let javax.crypto and java.security exceptions reach the caller rather
 * than hiding them. The data-only pair declares no checked exceptions, so its failures can only
 * surface unchecked or through the returned array.
 */
public interface CryptoHelper {

    byte[] concatBytes(byte[]... arrays);

    byte[] decryptAes(byte[] data);

    byte[] decryptWithIv(byte[] data, byte[] key, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException;

    /**
     * The tag variants also declare BouncyCastle's InvalidCipherTextException, which that library
     * raises when cipher text fails its checks, so callers must handle it separately from the
     * javax.crypto failures.
     */
    byte[] decryptWithIvAndTag(byte[] data, byte[] key, byte[] iv, byte[] tag) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidCipherTextException;

    byte[] decryptWithKey(byte[] data, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    byte[] decryptWithPassword(String password, String salt, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    byte[] encryptAes(byte[] data);

    byte[] encryptWithIv(byte[] data, byte[] key, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException;

    byte[] encryptWithIvAndTag(byte[] data, byte[] key, byte[] iv, byte[] tag) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidCipherTextException;

    byte[] encryptWithKey(byte[] data, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * Unlike decryptWithPassword, this declares no checked exceptions, so any failure here must
     * surface unchecked or through the returned array.
     */
    byte[] encryptWithPassword(String password, String salt, byte[] data);

    byte[] generateKey(int length);

    byte[] hashMd5(byte[] data);

    byte[] hashSha(byte[] data);

    /**
     * Returning a String rather than an int keeps leading zeros, so a code such as 012345 stays
     * six characters long.
     */
    String randomSixDigits();
}
