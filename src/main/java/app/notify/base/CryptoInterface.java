package app.notify.base;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

/**
 * The crypto helper held by AppRuntime.cryptoUtil; callers that need more cast it to
 * app.crypto.CryptoEngine.
 */
public interface CryptoInterface {
    /**
     * AES in CBC mode over data with the given key and IV; encrypt selects the direction.
     */
    byte[] crypt(byte[] key, byte[] iv, byte[] data, boolean encrypt)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException;
}
