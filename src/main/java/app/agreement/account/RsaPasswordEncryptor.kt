/*
 * Encrypts an id and password into an identity credential request with an RSA key supplied by the
 * server. encryptWithRsa first fetches the key over RpcClient using sessionId, which must be set
 * beforehand. It then packs the session key, id and password into one length-prefixed string, pads
 * it by hand with PKCS#1 v1.5 type 2, and raises it to E mod N. The result is returned as
 * even-length hex together with the key id.
 */
package app.agreement.account

import app.core.AppRuntime
import app.legy.LegyFetcher
import app.rpc.result.ChangeVerificationMethodResponse
import app.rpc.result.GetAuthRSAKeyArgs
import app.rpc.result.IdentityCredentialRequest
import app.rpc.result.IdentityProvider
import app.rpc.result.RpcClient
import org.apache.thrift.TApplicationException as ThriftException
import java.math.BigInteger
import java.security.SecureRandom
import java.util.Locale

class RsaPasswordEncryptor {
    @JvmField
    val rpcClient: RpcClient
    @JvmField
    var sessionId: String? = null
    @JvmField
    var verificationResponse:ChangeVerificationMethodResponse? = null

    init {
        val transport = (AppRuntime.thriftClientFactory.legyFetcher as LegyFetcher)
            .createFetchStream(AppRuntime.legyClient,"")
        rpcClient = RpcClient(transport)
    }

    /**
     * cipherText is null when the plaintext does not fit the key or SecureRandom cannot be
     * created; server errors are thrown instead.
     */
    fun encryptWithRsa(id: String?, password: String?): IdentityCredentialRequest {
        val idProvider = IdentityProvider.LINE

        return GetAuthRSAKeyArgs().let { args ->
            args.authSessionId = sessionId
            args.identityProvider = idProvider
            // The send and the receive stay paired, and the receive reads the reply to this send.
            rpcClient.sendGetAuthRSAKey(args)
            rpcClient.recvGetAuthRSAKey().let { result ->
                if(result.isSetSuccess) {
                    val rsaKey = result.success
                    // each part is prefixed with its length as a single char
                    val plaintext = (id ?: "").let {
                            id_ -> "${rsaKey.sessionKey.length.toChar()}${rsaKey.sessionKey}${id_.length.toChar()}$id_"
                    }.let {
                            id_pw -> "$id_pw${(password ?: "").let { pw -> "${pw.length.toChar()}$pw" }}"
                    }

                    val hasKey = !rsaKey.nvalue.isNullOrEmpty() && !rsaKey.evalue.isNullOrEmpty()
                    val N = if (hasKey) BigInteger(rsaKey.nvalue.lowercase(Locale.ROOT), 16) else null
                    val E = if (hasKey) BigInteger(rsaKey.evalue.lowercase(Locale.ROOT), 16) else null
                    // Modulus size in bytes, rounded up; for example, a 2048-bit N gives (2048+7)
                    // shr 3 = 256.
                    val keyLength = (N!!.bitLength() + 7) shr 3

                    // PKCS#1 v1.5 type 2 padding
                    val paddedBytes = if(plaintext.length + 11 > keyLength) {
                        // The block cannot hold the two header bytes, at least eight random bytes,
                        // the separator and the plaintext, so no ciphertext is produced.
                        null
                    } else {
                        val bytes = ByteArray(keyLength)
                        var srcBytePosition = plaintext.length - 1
                        var destBytePosition = keyLength
                        // Copies the plaintext right-aligned into the buffer, one byte per char
                        // taken from the low 8 bits of its code.
                        while ((srcBytePosition >= 0) && (destBytePosition > 0)) {
                            bytes[--destBytePosition] = plaintext[srcBytePosition--].code.toByte()
                        }
                        // Zero separator just before the plaintext.
                        bytes[--destBytePosition] = 0
                        val instance = try {
                            SecureRandom()
                        } catch (e: Exception) {
                            null
                        }
                        if (instance == null) {
                            null
                        } else {
                            val randomBytes = ByteArray(2000)
                            // Fills down to index 2 with nonzero bytes, drawing a batch until its
                            // first byte is nonzero; a 128-byte key and an 11-char plaintext give
                            // 114 random bytes at indexes 2 to 115.
                            while (destBytePosition > 2) {
                                randomBytes[0] = 0
                                while (randomBytes[0].toInt() == 0) {
                                    instance.nextBytes(randomBytes)
                                }
                                bytes[--destBytePosition] = randomBytes[0]
                            }
                            // Index 1 gets 2 and index 0 gets 0, so BigInteger reads the block as
                            // a positive number below N.
                            bytes[--destBytePosition] = 2
                            bytes[destBytePosition - 1] = 0
                            BigInteger(bytes)
                        }
                    }

                    // Computes c = m^E mod N; the hex string gets one leading 0 when its length is
                    // odd.
                    val rsaResult = paddedBytes?.modPow(E, N)?.let { rsaResult ->
                        val sb = rsaResult.toString(16).let { str -> if(str.length and 1 != 0) "0${str}" else str }
                        sb
                    }

                    IdentityCredentialRequest().let { request ->
                        request.identityProvider = idProvider
                        // Names the RSA key that cipherText was encrypted with.
                        request.cipherKeyId = rsaKey.keyId
                        request.cipherText = rsaResult
                        request.metaData = null
                        request
                    }
                } else {
                    // result.e is the declared service exception; if it is absent, a result with
                    // no success value becomes a Thrift application exception.
                    if(result.e != null) {
                        throw result.e
                    }
                    throw ThriftException(5, "")
                }
            }
        }
    }
}
