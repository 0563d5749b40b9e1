/*
 * Implements CryptoHelper with JCA primitives: RSA public-key encryption from a hex modulus and
 * exponent, AES in ECB, CBC and GCM modes, key generation, message digests and a random six-digit
 * string. GCM work uses the platform cipher on Lollipop and later, and the bundled BouncyCastle
 * engine otherwise. The methods keep no instance state, so an instance can be created per call, as
 * RequestSigner does. Each digest method logs a missing algorithm and returns null rather than
 * throwing.
 */
package com.linecorp.linelite.app.module.crypto;

import android.annotation.TargetApi;
import android.os.Build;

import com.linecorp.linelite.app.base.CryptoHelper;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.modes.GCMBlockCipher;

public final class CryptoUtil implements CryptoHelper
{
    //
    // RSA
    //
    /**
     * @param modulusHexString
     *            RSA Key n value
     * @param expHexString
     *            RSA key e value
     */
    @Override
    public byte[] decryptWithPassword(String modulusHexString,
                                      String expHexString, byte[] key) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException
    {
        // Both key parts are parsed as base-16 text; a non-hex character makes BigInteger throw
        // NumberFormatException.
        BigInteger n = new BigInteger(modulusHexString, 16);
        BigInteger e = new BigInteger(expHexString, 16);

        RSAPublicKeySpec rsaKeySpec = new RSAPublicKeySpec(n, e);
        KeyFactory fact;

        fact = KeyFactory.getInstance("RSA");

        PublicKey publicKey = fact.generatePublic(rsaKeySpec);
        // This encrypts with the public key using OAEP padding, whatever the method name says; the
        // output length equals the modulus length in bytes.
        Cipher cipher = Cipher.getInstance("RSA/NONE/OAEPPadding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        return cipher.doFinal(key);
    }

    @Override
    public byte[] encryptWithPassword(final String modulusHexString,
                                      final String expHexString, final byte[] message)
    {
        // Any failure propagates unchanged through rethrowUnchecked, including checked exceptions
        // that the signature does not declare; it is not wrapped.
        try
        {
            // The key is built the same way as above, but with PKCS#1 v1.5 padding, which limits
            // the message to the modulus length minus 11 bytes; the random padding makes repeated
            // calls give different output.
            RSAPublicKeySpec keyspec = new RSAPublicKeySpec(new BigInteger(
                    modulusHexString, 16), new BigInteger(expHexString, 16));

            PublicKey pubKey = KeyFactory.getInstance("RSA").generatePublic(
                    keyspec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            return cipher.doFinal(message);

        } catch (Throwable e)
        {
            // rethrow checked exceptions without declaring them
            throw rethrowUnchecked(e);
        }

    }

    //
    // AES APIs
    //

    @Override
    public byte[] encryptWithKey(byte[] key, byte[] message)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException
    {
        // init key
        SecretKeySpec keyspec = new SecretKeySpec(key, "AES");

        // init cipher
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        // With no padding, the message length must be a multiple of the 16-byte AES block,
        // otherwise doFinal throws IllegalBlockSizeException; ECB processes each block on its own.
        cipher.init(Cipher.ENCRYPT_MODE, keyspec);

        return cipher.doFinal(message);// encrypt
    }

    @Override
    public byte[] decryptWithKey(byte[] key, byte[] message)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException
    {
        // init key
        SecretKeySpec keyspec = new SecretKeySpec(key, "AES");

        // init cipher
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, keyspec);

        return cipher.doFinal(message);
    }

    /**
     * AES-GCM with a 128-bit tag; uses the platform cipher on API 21+ and
     * the bundled BouncyCastle implementation otherwise.
     */
    @Override
    public byte[] encryptWithIvAndTag(byte[] key, byte[] iv, byte[] aad,
                                      byte[] message) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, InvalidCipherTextException
    {
        // The SDK level picks the engine; both engines take the same arguments and produce
        // ciphertext followed by a 128-bit tag.
        if (UiUtil.isSdkAtLeastLollipop()) {
            return aesGcmCrypt(key, iv, aad, message, true);
        }
        else {
           return  bouncyCastleGcmCrypt(key, iv, aad, message, true);
        }
    }

    @Override
    public byte[] decryptWithIvAndTag(byte[] key, byte[] iv, byte[] aad,
                                      byte[] message) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, InvalidCipherTextException
    {
        if (UiUtil.isSdkAtLeastLollipop()) {
            return aesGcmCrypt(key, iv, aad, message, false);
        }
        else {
            return  bouncyCastleGcmCrypt(key, iv, aad, message, false);
        }
    }

    /**
     * AES-GCM with a 128-bit tag through the platform cipher (API 21+, see
     * CipherSupport.isGcmSupported()).
     */
    public byte[] processGcm(byte[] key, byte[] iv, byte[] aad, byte[] message,
                             boolean encrypt) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException
    {
        return aesGcmCrypt(key, iv, aad, message, encrypt);
    }

    /**
     * The same AES-GCM through the bundled BouncyCastle engine, for devices without it.
     */
    public byte[] processGcmFallback(byte[] key, byte[] iv, byte[] aad, byte[] message,
                                     boolean encrypt) throws InvalidCipherTextException
    {
        return bouncyCastleGcmCrypt(key, iv, aad, message, encrypt);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static byte[] aesGcmCrypt(byte[] key, byte[] iv, byte[] aad,
                                      byte[] message, boolean encrypt) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException
    {
        // init key
        SecretKeySpec keyspec = new SecretKeySpec(key, "AES");

        // init cipher
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                keyspec, new GCMParameterSpec(128, iv));

        // Associated data must be supplied before doFinal. On encryption doFinal appends the
        // 16-byte tag, so 32 plaintext bytes yield 48. On decryption it checks the tag at the end
        // of message and throws AEADBadTagException on a mismatch.
        cipher.updateAAD(aad);
        return cipher.doFinal(message);
    }
    
    private static byte[] bouncyCastleGcmCrypt(byte[] key, byte[] iv, byte[] aad,
            byte[] message, boolean encrypt) throws InvalidCipherTextException {
        // A new cipher per call keeps the method free of shared state.
        GCMBlockCipher cipher = new GCMBlockCipher(new org.bouncycastle.crypto.engines.AESEngine());
        org.bouncycastle.crypto.params.AEADParameters parameters = new org.bouncycastle.crypto.params.AEADParameters(new org.bouncycastle.crypto.params.KeyParameter(key), 128, iv, aad);
        cipher.init(encrypt, parameters);
        // The buffer is sized generously; the returned array is trimmed to the bytes that
        // processBytes and doFinal actually wrote.
        byte[] cipherMessage = new byte[cipher.getOutputSize(message.length + 16)];
        int processedLength = cipher.processBytes(message, 0, message.length, cipherMessage, 0);
        // doFinal writes the remaining output and, on encryption, the tag; on decryption it
        // verifies the tag and throws InvalidCipherTextException on a mismatch.
        return Arrays.copyOf(cipherMessage, processedLength + cipher.doFinal(cipherMessage, processedLength));
    }

    @Override
    public byte[] encryptWithIv(byte[] key, byte[] iv, byte[] message)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException,
            ShortBufferException
    {
        return aesCbcCrypt(key, iv, message, true);
    }

    @Override
    public byte[] decryptWithIv(byte[] key, byte[] iv, byte[] message)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException,
            ShortBufferException
    {
        return aesCbcCrypt(key, iv, message, false);
    }

    private static byte[] aesCbcCrypt(byte[] key, byte[] iv, byte[] message,
                                      boolean encrypt) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException,
            ShortBufferException
    {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // getOutputSize is an upper bound: encrypting 20 bytes gives 32 (12 bytes of padding),
        // while decrypting those 32 bytes may report 32 but yields only 20 after the padding is
        // removed, hence the trim below.
        byte[] outputBuffer = new byte[cipher.getOutputSize(message.length)];

        int processedLength = cipher.update(message, 0, message.length,
                outputBuffer, 0);
        processedLength += cipher.doFinal(outputBuffer, processedLength);

        if (outputBuffer.length > processedLength)
        {
            // cut
            return Arrays.copyOf(outputBuffer, processedLength);
        }
        return outputBuffer;
    }

    @Override
    public byte[] generateKey(int bytes)
    {
        // Zero and negative sizes are rejected before any key generator is created.
        if (bytes <= 0)
        {
            throw new IllegalArgumentException(
                    "CryptoUtil.generateRandomBytes() - bytes : " + bytes);
        }

        KeyGenerator kg = null;
        SecretKey key = null;

        try
        {
            kg = KeyGenerator.getInstance("AES");
            SecureRandom secureRandom = new SecureRandom();

            // The key size in bits is 8 * bytes, so AES accepts only 16, 24 or 32 here; init
            // rejects other sizes.
            kg.init(8 * bytes, secureRandom);

            key = kg.generateKey();

        } catch (NoSuchAlgorithmException e)
        {
        }

        return key.getEncoded();
    }

    @Override
    public byte[] encryptAes(final byte[] data)
    {
        try
        {
            // Returns the 16-byte MD5 digest of data; nothing is encrypted.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data);
            return md.digest();
        } catch (NoSuchAlgorithmException e)
        {
            LOG.error(e);
            return null;
        }
    }

    @Override
    public byte[] decryptAes(final byte[] data)
    {
        try
        {
            // Returns the 20-byte SHA-1 digest of data.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(data);
            return md.digest();
        } catch (NoSuchAlgorithmException e)
        {
            LOG.error(e);
        }
        return null;
    }

    @Override
    public byte[] concatBytes(final byte[]... list)
    {
        try
        {
            // All arrays feed one SHA-256 computation in argument order, so the 32-byte result is
            // the hash of their concatenation; with no arguments it is the hash of empty input.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            for (byte[] bytes : list)
                md.update(bytes);

            return md.digest();
        } catch (NoSuchAlgorithmException e)
        {
            LOG.error(e);
            return null;
        }
    }

    /** The data's digest under the named algorithm, or null when the platform lacks it. */
    private static byte[] digest(String algorithm, byte[] data)
    {
        try
        {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e)
        {
            LOG.error(e);
            return null;
        }
    }

    @Override
    public byte[] hashSha(byte[] data)
    {
        // Goes through the shared digest helper, so a missing algorithm yields null; hashMd5 below
        // works the same way.
        return digest("SHA1", data);
    }

    @Override
    public byte[] hashMd5(byte[] data)
    {
        return digest("MD5", data);
    }

    @Override
    public String randomSixDigits()
    {
        StringBuilder builder = new StringBuilder();
        // Each digit comes from four fresh SecureRandom bytes read as an int, reduced with
        // Math.abs and % 10.
        for (int i = 0; i < 6; i++) {
            int random = 0;
            {
                byte[] bytes = new byte[4];
                new SecureRandom().nextBytes(bytes);
                ByteBuffer buffer = ByteBuffer.wrap(bytes);
                random = Math.abs(buffer.getInt()) % 10;
            }
            builder.append(String.valueOf(random));
        }
        return builder.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(
            Throwable throwable) throws T
    {
        // Type erasure makes the cast unchecked, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(e), and
        // nothing is ever returned.
        throw (T) throwable;
    }
}
