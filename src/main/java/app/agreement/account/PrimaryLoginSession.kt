/*
 * Runs a primary-account login session against AuthServiceClient over a LegyFetcher stream on the
 * "/acct/pais/v1" path, and keeps each server success result it receives in a field. Each RPC
 * method follows the same steps: check its required fields, send the call with sendBase, read the
 * matching result with receiveBase, then store and log the success value. If there is no success
 * value, it throws the declared service exception or a Thrift application exception. The caller
 * must set sessionId before any call. setPassword and encryptPassword run exchangeEncryptionKey
 * when key state is missing, and the client key pair, nonce and server reply from that exchange
 * feed the key derivation in encryptPassword.
 */
package app.agreement.account

import android.os.Build
import app.auth.rpc.AccountIdentifier
import app.auth.rpc.AuthServiceClient
import app.auth.rpc.Device
import app.auth.rpc.EncryptedPassword
import app.auth.rpc.ExchangeEncryptionKeyArgs
import app.auth.rpc.ExchangeEncryptionKeyRequest
import app.auth.rpc.ExchangeEncryptionKeyResponse
import app.auth.rpc.ExchangeEncryptionKeyResult
import app.auth.rpc.GetAcctVerifMethodResponse
import app.auth.rpc.GetPhoneVerifMethodResponse
import app.auth.rpc.GetSecondAuthMethodArgs
import app.auth.rpc.GetSecondAuthMethodResponse
import app.auth.rpc.GetSecondAuthMethodResult
import app.auth.rpc.GetUserProfileResponse
import app.auth.rpc.IssueWebAuthDetailsForAcctVerifResponse
import app.auth.rpc.IssueWebAuthDetailsForSecondAuthResponse
import app.auth.rpc.MigratePrimaryResponse
import app.auth.rpc.RegisterPrimaryResponse
import app.auth.rpc.SendPinCodeForPhoneArgs
import app.auth.rpc.SendPinCodeForPhoneResponse
import app.auth.rpc.SendPinCodeForPhoneResult
import app.auth.rpc.SetPasswordArgs
import app.auth.rpc.SetPasswordResponse
import app.auth.rpc.SetPasswordResult
import app.auth.rpc.UserPhoneNumber
import app.auth.rpc.ValidateProfileResponse
import app.auth.rpc.VerifMethod
import app.auth.rpc.VerifyAccountUsingPwdResponse
import app.auth.rpc.VerifyPhoneResponse
import app.auth.rpc.Version
import app.chat.api.curve25519Shared
import app.chat.api.generateKeyPair
import app.core.AppRuntime
import app.crypto.Base64Codec
import app.crypto.CryptoEngine
import app.notify.DeviceInfo
import app.notify.base.CryptoInterface
import app.legy.LegyFetcher
import org.apache.thrift.TApplicationException as ThriftException
import app.util.CommonUtils.hasNull
import com.linecorp.linelite.app.module.base.log.LOG
import app.e2ee.message.ByteArrayPair
import java.io.ByteArrayOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * State lives in plain mutable fields with no locking, and each RPC method sends and then receives
 * on the single shared rpcClient.
 */
class PrimaryLoginSession {
    val rpcClient: AuthServiceClient
    val deviceInfo: DeviceInfo
    val cryptor: CryptoInterface
    /**
     * Built from the hashed Android id and Build.MODEL at construction; as a var it can be
     * replaced before sendPinCodeForPhone2 sends it.
     */
    var device: Device

    /**
     * Sent as authSessionId on every RPC here; each RPC method throws IllegalStateException when
     * hasNull reports it unset.
     */
    var sessionId: String? = null
    var phoneVerifMethod: GetPhoneVerifMethodResponse? = null
    var sendPinCodeForPhoneResponse: SendPinCodeForPhoneResponse? = null
    var verifyPhoneResponse: VerifyPhoneResponse? = null
    var acctVerifMethodResponse: GetAcctVerifMethodResponse? = null
    var verifyAccountUsingPwdResponse: VerifyAccountUsingPwdResponse? = null
    var secondAuthMethodResponse: GetSecondAuthMethodResponse? = null
    var validateProfileResponse: ValidateProfileResponse? = null
    /**
     * Holds the server public key and nonce, both Base64, from the latest successful
     * exchangeEncryptionKey; encryptPassword decodes both.
     */
    var exchangeEncryptionKeyResponse: ExchangeEncryptionKeyResponse? = null
    var setPasswordResponse: SetPasswordResponse? = null
    var getUserProfileResponse: GetUserProfileResponse? = null
    var migratePrimaryResponse: MigratePrimaryResponse? = null
    var registerPrimaryResponse: RegisterPrimaryResponse? = null
    var issueWebAuthDetailsForAcctVerifResponse: IssueWebAuthDetailsForAcctVerifResponse? = null
    var issueWebAuthDetailsForSecondAuthResponse: IssueWebAuthDetailsForSecondAuthResponse? = null

    var userPhoneNumber: UserPhoneNumber? = null
    /**
     * first is sent to the server as the public key; second is combined with the server key in
     * encryptPassword. exchangeEncryptionKey replaces it on every call, together with clientNonce.
     */
    var clientCurveKey: ByteArrayPair? = null
    /**
     * 16 random bytes per exchange, sent to the server and mixed into the master key.
     */
    var clientNonce: ByteArray? = null
    var extraAuthData: AccountIdentifier? = null
    var displayName: String? = null

    var errorMessage: String? = null
    var exception: Exception? = null

    /**
     * The transport, device info provider and crypto helper are resolved from AppRuntime once, and
     * rpcClient stays bound to that transport for the life of the session.
     */
    init {
        val transport = (AppRuntime.thriftClientFactory.legyFetcher as LegyFetcher)
            .createFetchStream(AppRuntime.legyClient, "/acct/pais/v1")
        rpcClient = AuthServiceClient(transport)
        deviceInfo = AppRuntime.deviceInfoProvider
        cryptor = AppRuntime.cryptoUtil
        device = Device(deviceInfo.hashedAndroidId, Build.MODEL)
    }

    /**
     * Logs at info level; the "<==" prefix marks a value received from the server.
     */
    fun logResponse(response: Any?) {
        LOG.infoFormat("PrimaryLoginSession", "<== $response")
    }

    /**
     * Turns a plaintext password into a V1 EncryptedPassword whose cipherText is the Base64 form
     * of the deriveBytes output followed by its 32-byte HMAC-SHA256 tag.
     */
    fun encryptPassword(password: String): EncryptedPassword {
        // Runs a key exchange first if any input to the derivation is unset; that exchange needs
        // sessionId, or it throws.
        if(hasNull(clientCurveKey, clientNonce, exchangeEncryptionKeyResponse)) {
            exchangeEncryptionKey()
        }
        val encryptedPassword = EncryptedPassword()
        encryptedPassword.encryptionKeyVersion = Version.V1
        // Guards the !! dereferences below with a message naming all three values instead of a
        // bare NullPointerException.
        if(hasNull(clientCurveKey, clientNonce, exchangeEncryptionKeyResponse)) {
            throw IllegalStateException("encryptPassword() clientCurveKey=$clientCurveKey clientNonce=$clientNonce exchangeEncryptionKeyResponse=$exchangeEncryptionKeyResponse")
        }
        // The public key and nonce arrive Base64-encoded and are decoded to raw bytes for the
        // curve and digest steps.
        val serverCurveKey = exchangeEncryptionKeyResponse!!.publicKey
        val serverNonce = exchangeEncryptionKeyResponse!!.nonce
        val serverCurveKeyBinary = Base64Codec.decode(serverCurveKey)
        val serverNonceBinary = Base64Codec.decode(serverNonce)
        // Combining the client's second half with the server public key gives the shared secret
        // that the server can compute from the client's first half.
        val shared = curve25519Shared(clientCurveKey!!.second, serverCurveKeyBinary) // keyPair.second <--> serverCurveKey
        // The master key binds the shared secret to both nonces in the order label, shared, client
        // nonce, server nonce; any change to that order changes every derived key.
        var masterKey = (cryptor as CryptoEngine).digest("master_key".toByteArray(Charsets.UTF_8), shared, clientNonce!!, serverNonceBinary)
        val derivedKey = (cryptor as CryptoEngine).digest("aes_key".toByteArray(Charsets.UTF_8), masterKey)
        // The aes_key digest is split into two 16-byte halves, so it must be at least 32 bytes
        // long or copyOfRange throws.
        val derivedKey1 = derivedKey.copyOfRange(0, 0x10)
        val derivedKey2 = derivedKey.copyOfRange(0x10, 0x20)
        // A separate label keeps the MAC key distinct from the two cipher halves, though all three
        // come from the same master key.
        val hmac_key = (cryptor as CryptoEngine).digest("hmac_key".toByteArray(Charsets.UTF_8), masterKey)

        // Both halves and the UTF-8 password bytes go to deriveBytes, and its output is the part
        // the HMAC authenticates.
        val payload = (cryptor as CryptoEngine).deriveBytes(derivedKey1, derivedKey2, password.toByteArray(Charsets.UTF_8))
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(hmac_key, "HmacSHA256"))
        // The tag is 32 bytes, so a 48-byte payload gives an 80-byte buffer before Base64
        // encoding.
        val digest = mac.doFinal(payload)
        // payload followed by its HMAC-SHA256 tag
        val final = ByteArrayOutputStream().apply {
            write(payload)
            write(digest)
        }.toByteArray()

        encryptedPassword.cipherText = Base64Codec.encode(final)
        return encryptedPassword
    }

    /**
     * Writes one line per response field plus exception at DEBUG level; the key pair, nonces,
     * phone number and errorMessage are not included.
     */
    fun dumpState() {
        val sb = StringBuilder().apply {
            append("### PrimaryLoginSession ###")
            append('\n')
            append("sessionId=${sessionId}").append('\n')
            append("phoneVerifMethod=${phoneVerifMethod}").append('\n')
            append("sendPinCodeForPhoneResponse=${sendPinCodeForPhoneResponse}").append('\n')
            append("verifyPhoneResponse=${verifyPhoneResponse}").append('\n')
            append("acctVerifMethodResponse=${acctVerifMethodResponse}").append('\n')
            append("verifyAccountUsingPwdResponse=${verifyAccountUsingPwdResponse}").append('\n')
            append("secondAuthMethodResponse=${secondAuthMethodResponse}").append('\n')
            append("validateProfileResponse=${validateProfileResponse}").append('\n')
            append("exchangeEncryptionKeyResponse=$exchangeEncryptionKeyResponse").append('\n')
            append("setPasswordResponse=$setPasswordResponse").append('\n')
            append("getUserProfileResponse=$getUserProfileResponse").append('\n')
            append("migratePrimaryResponse=$migratePrimaryResponse").append('\n')
            append("registerPrimaryResponse=$registerPrimaryResponse").append('\n')
            append("issueWebAuthDetailsForAcctVerifResponse=$issueWebAuthDetailsForAcctVerifResponse").append('\n')
            append("issueWebAuthDetailsForSecondAuthResponse=$issueWebAuthDetailsForSecondAuthResponse").append('\n')
            append("exception=$exception").append('\n')
        }.toString()
        LOG.log(LOG.LEVEL.DEBUG, sb)
    }

    /**
     * Asks the server to send a PIN to userPhoneNumber by the given method, and requires
     * sessionId, device and userPhoneNumber to be set first. On success the response is stored in
     * sendPinCodeForPhoneResponse, and a serviceException from the server is rethrown as is.
     */
    fun sendPinCodeForPhone2(phoneVerifMethod: VerifMethod): SendPinCodeForPhoneResponse {
        if(hasNull(sessionId, device, userPhoneNumber)) {
            throw IllegalStateException("sendPinCodeForPhone() sessionId=$sessionId device=$device userPhoneNumber=$userPhoneNumber")
        }
        return SendPinCodeForPhoneArgs().let { args ->
            args.authSessionId = sessionId
            args.device = device
            args.userPhoneNumber = userPhoneNumber
            args.verifMethod = phoneVerifMethod
            // sendBase and receiveBase use the same method name back to back; the receive reads
            // the reply to this send.
            rpcClient.sendBase("sendPinCodeForPhone", args)
            SendPinCodeForPhoneResult().also { rpcClient.receiveBase(it, "sendPinCodeForPhone") }.let { result ->
                if (result.isSetSuccess) {
                    sendPinCodeForPhoneResponse = result.success
                    logResponse(sendPinCodeForPhoneResponse)
                    return sendPinCodeForPhoneResponse!!
                }
                if (result.serviceException != null) {
                    throw result.serviceException
                }
                // Neither a success value nor a service exception was set, so the call is reported
                // as a Thrift application exception.
                throw ThriftException(5, "")
            }
        }
    }

    /**
     * Fetches the second-factor method for the session; unlike the other calls, it also runs
     * dumpState after a success.
     */
    fun getSecondAuthMethod(): GetSecondAuthMethodResponse {
        if(hasNull(sessionId)) {
            throw IllegalStateException("verifyAccountUsingPwd() sessionId=$sessionId")
        }
        return GetSecondAuthMethodArgs().let { args ->
            args.authSessionId = sessionId
            rpcClient.sendBase("getSecondAuthMethod", args)
            GetSecondAuthMethodResult().also { rpcClient.receiveBase(it, "getSecondAuthMethod") }.let { result ->
                if(result.isSetSuccess) {
                    secondAuthMethodResponse = result.success
                    logResponse(secondAuthMethodResponse)
                    dumpState()
                    return secondAuthMethodResponse!!
                }
                // result.e is the service exception declared for this call.
                if(result.e != null) {
                    throw result.e
                }
                throw ThriftException(5, "")
            }
        }
    }

    /**
     * Generates a fresh client key pair and 16-byte nonce, sends the public half and the nonce as
     * Base64 with key version V1, and stores the server reply. The client key and nonce are
     * replaced before the RPC is sent, whether or not it then succeeds.
     */
    fun exchangeEncryptionKey(): ExchangeEncryptionKeyResponse {
        if(hasNull(sessionId)) {
            throw IllegalStateException("validateProfile() sessionId=$sessionId")
        }
        clientCurveKey = generateKeyPair()
        clientNonce = (AppRuntime.cryptoUtil as CryptoEngine).randomBytes(16)

        return ExchangeEncryptionKeyRequest().let { request ->
            request.authKeyVersion = Version.V1
            request.publicKey = Base64Codec.encode(clientCurveKey!!.first)
            request.nonce = Base64Codec.encode(clientNonce!!)

            return ExchangeEncryptionKeyArgs().let { args ->
                args.authSessionId = sessionId
                args.request = request
                rpcClient.sendBase("exchangeEncryptionKey", args)
                ExchangeEncryptionKeyResult().also { rpcClient.receiveBase(it, "exchangeEncryptionKey") }.let { result ->
                    if (result.isSetSuccess) {
                        exchangeEncryptionKeyResponse = result.success
                        logResponse(exchangeEncryptionKeyResponse)
                        return exchangeEncryptionKeyResponse!!
                    }
                    if (result.exception != null) {
                        throw result.exception
                    }
                    throw ThriftException(5, "")
                }
            }
        }
    }

    /**
     * Requires sessionId. The key exchange runs only when its state is unset, so repeated calls
     * reuse the same client keys and server nonce.
     */
    fun setPassword(password: String): SetPasswordResponse {
        if(hasNull(sessionId)) {
            throw IllegalStateException("setPassword() sessionId=$sessionId")
        }
        if(hasNull(clientCurveKey, clientNonce, exchangeEncryptionKeyResponse)) {
            exchangeEncryptionKey()
        }
        // encryptPassword runs before SetPasswordArgs is built, so a failure in key derivation
        // aborts the call before anything is sent.
        return encryptPassword(password).let { encryptedPassword ->
            SetPasswordArgs().let { args ->
                args.authSessionId = sessionId
                args.encryptedPassword = encryptedPassword
                rpcClient.sendBase("setPassword", args)
                SetPasswordResult().also { rpcClient.receiveBase(it, "setPassword") }.let { result ->
                    if(result.isSetSuccess) {
                        setPasswordResponse = result.success
                        logResponse(setPasswordResponse)
                        return setPasswordResponse!!
                    }
                    if(result.exception != null) {
                        throw result.exception
                    }
                    throw ThriftException(5, "")
                }
            }
        }
    }


    /** Logs the session id and the phone verification reached so far. */
    fun logState() {
        LOG.infoFormat("PrimaryLoginSession", "sessionId=$sessionId, verifyPhone=$verifyPhoneResponse")
    }
}
