/*
 * Checks a PIN against an expected hash and, only if it matches, sends an encrypted key payload
 * for the peer. compute looks up the local key by keyId and derives a Curve25519 shared secret
 * from its private key and the peer's public key. It hashes that secret together with the user's
 * mid and the PIN. On a mismatch it throws INVALID_PIN_CODE before anything is built or sent. On a
 * match it sends the payload and checksum with requestId through sendMediaChunk.
 */
package app.viewmodel.task

import app.chat.api.curve25519Shared
import app.core.AppRuntime
import app.crypto.E2eeManager
import app.crypto.EncryptedPayload
import app.job.CancelableJob
import app.rpc.result.ErrorCode
import app.rpc.result.ErrorInfo as TalkException
import app.crypto.CryptoEngine
import app.util.ResultCallback
import java.nio.ByteBuffer
import java.nio.charset.Charset

class ConfirmPinCodeTask(
    val keyId: Int,
    val peerPublicKey: ByteArray,
    val pinCode: String,
    val expectedHash: ByteArray,
    val requestId: Int,
    val continuation: ResultCallback,
    callback: ResultCallback
) : CancelableJob(callback) {

    override fun compute(): Any? {
        val myKey = E2eeManager.instance.getMyKeyById(keyId)
        var privateKeyBin = myKey.privateKey.array()

        // Throws a NullPointerException if no auth mid is set.
        val ourMid = AppRuntime.lineAccountInfo.getAuthMid()!!
        val sharedSecret = curve25519Shared(privateKeyBin, peerPublicKey)

        // The PIN is accepted only if the hash of shared secret, own mid and PIN matches
        val computedPinHash = (AppRuntime.cryptoUtil as CryptoEngine).hash(arrayOf(sharedSecret, ourMid.toByteArray(Charset.defaultCharset()), pinCode.toByteArray(Charset.defaultCharset())))
        // The mid and PIN are turned into bytes with the platform default charset, so both sides
        // must use the same encoding for the hashes to match.
        if(!computedPinHash.contentEquals(expectedHash)) {
            throw TalkException(ErrorCode.INVALID_PIN_CODE, "lite local generated error code", null)
        }

        val payload = EncryptedPayload.create(peerPublicKey, myKey)

        AppRuntime.thriftClientFactory.createS4Service().sendMediaChunk(requestId, ByteBuffer.wrap(payload.payload), ByteBuffer.wrap(payload.checksum))
        return null
    }
}
