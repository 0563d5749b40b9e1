/*
 * Answers a key-exchange request for a session. It decodes the peer's Base64 public key and hashes
 * the owner id into an exchange entity id. From these it derives a temporal public key, then
 * builds an encrypted payload against the local E2EE key chain. The public key, payload and
 * checksum go back through the E2EE client's respondKeyExchange with a status code.
 */
package app.viewmodel.task

import app.core.AppRuntime
import com.linecorp.linelite.app.crypto.E2EEService
import app.crypto.EncryptedPayload
import app.job.CancelableJob
import app.rpc.result.ErrorCode
import app.crypto.Base64Codec
import app.crypto.CryptoEngine
import app.util.CommonUtils
import app.util.ResultCallback
import java.nio.ByteBuffer

class E2eeKeyTask(
    val ownerId: String,
    val publicKeyBase64: String,
    val sessionId: String,
    val resultListener2: ResultCallback?,
    callback: ResultCallback?
) : CancelableJob(callback) {
    public override fun compute(): Any? {
        val bytes = Base64Codec.decode(publicKeyBase64)
        val exchangeEntityId = (AppRuntime.cryptoUtil as CryptoEngine).hashAll(arrayOf(ownerId.toByteArray()))
        val temporalPublicKey = (AppRuntime.cryptoUtil as CryptoEngine).createTemporalPublicKey(exchangeEntityId, bytes)
        // Without a temporal key no payload can be built, so the job throws before any response is
        // sent.
        if (temporalPublicKey == null) {
            throw RuntimeException("Fail to create temporal public key")
        }
        val builder =
            EncryptedPayload.create(temporalPublicKey, E2EEService.getInstance().getKeyChain())
        val publicKey = builder.publicKey
        val encryptedContent = builder.payload
        val nonce = builder.checksum
        // The response is sent in both cases. The status becomes INVALID_STATE when any input or
        // any built part is null, and stays SUCCESS otherwise.
        var errorCode = ErrorCode.SUCCESS
        if (CommonUtils.hasNull(
                sessionId,
                ownerId,
                temporalPublicKey,
                encryptedContent,
                nonce,
                publicKey
            )
        ) {
            errorCode = ErrorCode.INVALID_STATE
        }
        AppRuntime.thriftClientFactory.getE2eeClient().respondKeyExchange(
            sessionId,
            publicKey,
            ByteBuffer.wrap(encryptedContent),
            ByteBuffer.wrap(nonce),
            errorCode
        )
        return null
    }
}
