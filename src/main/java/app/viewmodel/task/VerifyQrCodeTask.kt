package app.viewmodel.task

import app.auth.rpc2.VerifyQrCodeRequest
import app.crypto.Base64Codec
import app.crypto.E2EEService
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
        E2EEService.getInstance().loadMyKey()?.let {
            val encryptedPayload = EncryptedPayload.create(keyBytes, it)
            val msg = encryptedPayload.msg
            val payload = encryptedPayload.payload
            val checksum = encryptedPayload.checksum

            if (!CommonUtils.hasNull(qrCode, keyBytes, payload, checksum, msg)) {
                params["encryptedKeyChain"] = Base64Codec.encode(payload)
                params["hashKeyChain"] = Base64Codec.encode(checksum)
                params["keyId"] = msg.keyId.toString()
                params["publicKey"] = Base64Codec.encode(msg.publicKey.array())
                params["e2eeVersion"] = msg.version.toString()
            }
        }
        verifyService.service.verifyQrCode(VerifyQrCodeRequest(qrCode, params))
        return null
    }
}
