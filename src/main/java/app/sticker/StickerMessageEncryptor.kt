/*
 * Encrypts a sticker message with the shop session secret from E2EESessionEstablisher.
 * encryptMessage() first makes sure a session exists, then derives a key from the stored secret.
 * It seals the UTF-8 text with AES-GCM-SIV under a random 12-byte nonce. It returns JSON holding
 * the session id and the Base64 of the nonce followed by the ciphertext.
 */
package app.sticker

import org.json.JSONObject
import com.linecorp.aesgcmsiv.AESGCMSIV
import app.core.AppRuntime
import com.linecorp.linelite.app.main.shop.ShopE2EEUtilException
import app.crypto.Base64Codec
import app.crypto.CryptoEngine
import app.prefs.PrefKeys
import app.rpc.result.ErrorInfo
import app.shop.e2ee.E2EESessionEstablisher
import app.shop.model.ShopException
import java.security.SecureRandom
import java.util.Arrays

object StickerMessageEncryptor {
    @JvmStatic
    @Throws(ShopE2EEUtilException::class)
    fun encryptMessage(plainStickerMessage: String): String {
        try {
            E2EESessionEstablisher.establish()
        } catch (e: Exception) {
            // Only ErrorInfo and ShopException from the exchange are wrapped and rethrown; any
            // other exception is dropped, and whatever secret is already stored gets used.
            if (e is ErrorInfo || e is ShopException) {
                throw ShopE2EEUtilException(e)
            }
        }

        val sharedSecret = PrefKeys.shopE2eeSharedSecret.readBytes()
        if (sharedSecret == null || sharedSecret.isEmpty()) {
            throw ShopE2EEUtilException("sharedSecret is empty")
        }

        // deriveKey gets the fixed label bytes "Key" first and the shared secret second.
        val packInfoKey = (AppRuntime.cryptoUtil as CryptoEngine).deriveKey("Key".toByteArray(), sharedSecret)
        val nonce = ByteArray(12)
        // A fresh random nonce for every message; the receiver needs it to decrypt, so it travels
        // with the ciphertext.
        SecureRandom().nextBytes(nonce)

        val stickerMessageBytes = plainStickerMessage.toByteArray()
        val AESGCM = AESGCMSIV(packInfoKey)

        val enStickerMessage = AESGCM.encrypt(nonce, stickerMessageBytes, null)
        AESGCM.finalize()

        // The nonce is sent in front of the ciphertext.
        val result = Arrays.copyOf(nonce, nonce.size + enStickerMessage.size)
        // Example: a 20-byte ciphertext gives a 32-byte buffer, with the nonce at indexes 0 to 11
        // and the ciphertext from index 12.
        System.arraycopy(enStickerMessage, 0, result, nonce.size, enStickerMessage.size)

        val text = Base64Codec.encode(result)
        return JSONObject().apply {
            // The session id is the one stored by establish(), paired with the secret that keyed
            // this message.
            put("sessionId", PrefKeys.shopE2eeSessionId.value)
            put("text", text)
        }.toString()
    }
}
