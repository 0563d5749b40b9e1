/*
 * Sends a QR code to the verifyQrCode call over the provider's Client and waits for its result.
 * When the user's own E2EE key loads, the given key bytes are encrypted with it. The payload,
 * checksum, key id, public key and version are then sent as Base64 or text parameters.
 */
package app.viewmodel.task

import app.auth.rpc2.VerifyQrCodeArgs
import app.auth.rpc2.VerifyQrCodeRequest
import app.auth.rpc2.VerifyQrCodeResult
import app.crypto.Base64Codec
import app.crypto.E2eeManager
import app.crypto.EncryptedPayload
import app.job.CancelableJob
import app.util.CommonUtils
import app.util.ResultCallback
import java.util.Hashtable

class VerifyQrCodeTask(
        private val verifyService: LegyServiceProvider,
        private val keyBytes: ByteArray,
        private val qrCode: String,
        private val callback: ResultCallback?,
        parent: ResultCallback?
) : CancelableJob(parent) {

    override fun compute(): Any? {
        val params = Hashtable<String, String>()
        // If no key loads, or any checked value is null, the request goes out with empty params.
        E2eeManager.instance.loadMyKey()?.let {
            val encryptedPayload = EncryptedPayload.create(keyBytes, it)
            val publicKey = encryptedPayload.publicKey
            val payload = encryptedPayload.payload
            val checksum = encryptedPayload.checksum

            if (!CommonUtils.hasNull(qrCode, keyBytes, payload, checksum, publicKey)) {
                params["encryptedKeyChain"] = Base64Codec.encode(payload)
                params["hashKeyChain"] = Base64Codec.encode(checksum)
                params["keyId"] = publicKey.keyId.toString()
                params["publicKey"] = Base64Codec.encode(publicKey.keyData.array())
                params["e2eeVersion"] = publicKey.version.toString()
            }
        }
        val args = VerifyQrCodeArgs()
        args.request = VerifyQrCodeRequest(qrCode, params)
        verifyService.service.send("verifyQrCode", args)
        val result = VerifyQrCodeResult()
        // receive reads into result under the same method name used by send, and an exception
        // carried in the result is rethrown.
        verifyService.service.receive(result, "verifyQrCode")
        result.e?.let { throw it }
        return null
    }
}
