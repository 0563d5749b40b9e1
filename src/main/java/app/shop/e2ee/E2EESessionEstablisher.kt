/*
 * Sets up a shared secret with the shop auth service by a Curve25519 key exchange and keeps it in
 * preferences. establish() does nothing while the stored expiry is still later than
 * getClockSkew(). Otherwise it sends a fresh public key over the "/SHOPA" stream and reads back
 * the server's public key. It then derives the secret and stores the hex secret, expiry and
 * session id, which StickerMessageEncryptor reads later.
 */
package app.shop.e2ee

import app.core.AppRuntime
import app.chat.api.curve25519Shared
import app.chat.api.getClockSkew
import app.crypto.E2eeManager
import app.legy.LegyFetcher
import app.crypto.Base64Codec
import app.prefs.PrefKeys
import app.shop.model.EstablishE2EESessionRequest
import app.shop.model.EstablishE2EESessionResponse
import app.util.StringUtil
import app.rpc.result.Client as ShopAuthServiceClient
import app.shop.model.EstablishE2EESessionArgs
import app.shop.model.EstablishE2EESessionResult
import org.apache.thrift.TApplicationException

object E2EESessionEstablisher {

    @JvmStatic
    fun establish() {
        // A session whose stored expireAt is still ahead is reused without any network call; an
        // expiry already reached falls through to a new exchange.
        if (PrefKeys.shopE2eeExpireAt.value > getClockSkew()) {
            return
        }

        val e2eeManager = E2eeManager.getInstance()
        val myKey = e2eeManager.buildMyKey()
        val publicKey = Base64Codec.encode(myKey.publicKey.array())

        val establishE2EESessionRequest = EstablishE2EESessionRequest(publicKey)

        val thriftClientFactory = AppRuntime.thriftClientFactory
        val fetchStream =
            (thriftClientFactory.legyFetcher as LegyFetcher).createFetchStream(AppRuntime.legyClient, "/SHOPA")
        val client = ShopAuthServiceClient(fetchStream)
        val args = EstablishE2EESessionArgs()
        args.request = establishE2EESessionRequest
        // Only the request goes out here; receive below reads the reply from the same client, so
        // the two calls must stay in this order.
        client.send("", args)

        val result = EstablishE2EESessionResult()
        client.receive(result, "")
        val r: EstablishE2EESessionResponse
        if (result.isSetSuccess) {
            r = result.success
        } else {
            // A declared service error in result.e is rethrown as is; a reply with neither success
            // nor error becomes MISSING_RESULT.
            if (result.e != null) {
                throw result.e
            } else {
                throw TApplicationException(TApplicationException.MISSING_RESULT, "")
            }
        }

        val sharedSecret = curve25519Shared(myKey.privateKey.array(), Base64Codec.decode(r.serverPublicKey))
        val sharedSecretString = StringUtil.toHexString(sharedSecret)

        // These writes happen only after a successful reply, and the expireAt stored here is what
        // the early return above compares against.
        PrefKeys.shopE2eeSharedSecret.pref.set(sharedSecretString)
        PrefKeys.shopE2eeExpireAt.set(r.expireAt)
        PrefKeys.shopE2eeSessionId.set(r.sessionId)
    }
}
