/*
 * Encrypts and decrypts chat message content end to end, with keys looked up through
 * E2eeManager.instance. encryptMessage copies a text or location message and serializes its
 * content as JSON. It derives a key from the curve25519Shared secret and a fresh random nonce,
 * then encrypts under spec v1 (encrypt, then sign a hash) or v2 (processGcm with associated data).
 * The result is stored as five parts: nonce, ciphertext, signature or IV, sender key id and
 * recipient key id. decryptMessage picks the matching keys for a 1:1 or group chat, and
 * decryptMessageInternal reverses the steps, writing text or location back into the same message.
 * decryptEnvelope unwraps a Thrift key chain with the same key steps.
 */
package app.e2ee.message;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.json.JSONException;
import com.linecorp.linelite.app.base.NotiPresenter;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.ui.android.ExtFunKt;

import app.rpc.result.ChatMessage;
import app.rpc.result.ChatType;
import app.rpc.result.ContentType;
import t.a.b.a.a.E2EEGroupSharedKey;
import app.rpc.result.E2EEKey;
import app.rpc.result.E2EEKeyChain;
import app.rpc.result.E2EEPublicKey;
import app.rpc.result.ErrorInfo;
import app.rpc.result.Location;

import app.util.DebugLog;
import app.util.StringUtil;
import com.linecorp.linelite.app.module.crypto.CryptoUtil;
import com.linecorp.linelite.app.module.crypto.CipherSupport;
import app.core.AppRuntime;
import app.crypto.E2eeManager;
import app.chat.api.AppUtilKt;
import app.notify.NotificationPresenterImpl;

import java.io.ByteArrayInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

import jp.quatenex.line.android.e2ee.E2EESpecVersion;
import jp.quatenex.line.android.e2ee.exception.E2EEUtilException;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class E2eeUtils {

    /**
     * Unwraps an encrypted key chain. Both key derivations get a null nonce, while message keys
     * take theirs from part 0. The plaintext must be a compact-protocol E2EEKeyChain, and a
     * malformed one fails in read with TException.
     */
    public static E2EEKeyChain decryptEnvelope(final byte[] keyA, final byte[] keyB, final byte[] ciphertext) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException, TException {
        byte[] lSharedSecret = AppUtilKt.curve25519Shared(keyA, keyB);
        byte[] lKeyAgreementKdfKey = AppUtilKt.deriveKeyPart(lSharedSecret, null);
        byte[] lKeyAgreementEncKey = AppUtilKt.deriveKey(lSharedSecret, null);
        byte[] plaintext = AppUtilKt.decryptData(lKeyAgreementKdfKey, lKeyAgreementEncKey, ciphertext);
        E2EEKeyChain keyChain = new E2EEKeyChain();
        TIOStreamTransport reader = new TIOStreamTransport(new ByteArrayInputStream(plaintext));
        keyChain.read(new TCompactProtocol(reader, -1L, -1L));
        return keyChain;
    }


    /**
     * Decrypt a message.
     * @param msg message to decrypt
     * @param isSilent if true, fail when a key is not cached instead of fetching it
     * @return the message, decrypted in place when it is E2EE encrypted
     */
    public static ChatMessage decryptMessage(ChatMessage msg, boolean isSilent) throws E2EEUtilException {
        // Messages that fail isE2eeEncrypted are returned unchanged, and so is a null message.
        // Every message that gets past this check has at least five parts, which the key-id
        // getters below rely on.
        if(!E2eeUtils.isE2eeEncrypted(msg)) {
            return msg;
        }

        try {
            // lets the checked ErrorInfo be caught below
            if (false) {
                throw (ErrorInfo) null;
            }
            final KeyMaterial keys;
            // Part 3 holds the sender's key id. The group branch uses it to fetch the sender's
            // public key.
            int peerKeyId = E2eeUtils.getPeerKeyId(msg);
            if(ChatType.USER.equals(msg.toType)) {
                // For 1:1 chat, key information is provided in message parts.
                // - part(3) is senderKeyId
                // - part(4) is receiverKeyId
                final boolean primary = StringUtil.equalsNullSafe(AppRuntime.getLineAccountInfo().getAuthMid(), msg.to);
                // primary means this account is the addressee (msg.to equals our mid). Then part 4
                // names our key and part 3 the peer's key, with the peer being msg.from. Otherwise
                // the roles swap and the peer is msg.to.
                int myKeyId = primary ? E2eeUtils.getRecipientKeyId(msg) : E2eeUtils.getPeerKeyId(msg);
                int peerKeyId2 = primary ? E2eeUtils.getPeerKeyId(msg) : E2eeUtils.getRecipientKeyId(msg);
                String peerMid = primary ? msg.from : msg.to;

                // find private key, and find peer's public key

                // get a private key
                E2EEKey myKey = E2eeManager.instance.getMyKeyById(myKeyId);
                // A missing own key is not fatal on its own. The catch below starts a logout or a
                // key registration and then rethrows.
                if(myKey == null) {
                    throw new E2EEUtilException(E2EEUtilException.Type.MY_KEY_NOT_EXIST, "" + myKeyId);
                }

                // get a public key of peer
                E2EEPublicKey peerKey = E2eeManager.instance.getCachedPublicKey(peerMid, peerKeyId2);
                if(peerKey == null) {
                    // isSilent turns a cache miss into FRIEND_KEY_NOT_EXIST instead of a fetch. A
                    // TException raised by that fetch becomes NETWORK_ERROR below.
                    if(isSilent) {
                        throw new E2EEUtilException(E2EEUtilException.Type.FRIEND_KEY_NOT_EXIST, "" + peerKeyId2);
                    }
                    peerKey = E2eeManager.instance.getPublicKey(peerMid, peerKeyId2);
                }
               // The private key goes first and the peer's public key second.
               // decryptMessageInternal hands them to curve25519Shared in that order.
               keys = new KeyMaterial(myKey.keyId, myKey.getPrivateKey(), peerKey.keyId, peerKey.getPublicKey());
            } else { // not 1:1 chat, group chat
                String groupId = msg.to;
                // In a group message, part 4 holds the group key id, which is what encryptMessage
                // writes for groups.
                int recipientKeyId = E2eeUtils.getRecipientKeyId(msg);
                String sender = msg.from; // peerMid = sender
                // get a public key of peer
                // NO my key needs to be retrieved, group key provides symmetric key
                E2EEPublicKey peerKey = E2eeManager.instance.getCachedPublicKey(sender, peerKeyId);
                if(peerKey == null) {
                    if(isSilent) {
                        throw new E2EEUtilException(E2EEUtilException.Type.FRIEND_KEY_NOT_EXIST, "" + peerKeyId);
                    }
                    peerKey = E2eeManager.instance.getPublicKey(sender, peerKeyId);
                }

                // find the shared group key
                byte[] sharedGroupKeyRaw = E2eeManager.instance.getCachedGroupKey(groupId, recipientKeyId);
                // The group key is looked up by group id together with key id. In silent mode a
                // miss reports both values in GROUP_KEY_NOT_EXIST.
                if(sharedGroupKeyRaw == null) {
                    if(isSilent) {
                        throw new E2EEUtilException(E2EEUtilException.Type.GROUP_KEY_NOT_EXIST, "" + groupId + ", keyId=" + recipientKeyId);
                    }
                    sharedGroupKeyRaw = E2eeManager.instance.getGroupKeyData(groupId, recipientKeyId);
                }
                // These are the same two inputs the sender used in encryptMessage: the group key
                // data and the sender's public key. So both sides compute the shared secret from
                // identical material.
                keys = new KeyMaterial(recipientKeyId, sharedGroupKeyRaw, peerKey.keyId, peerKey.getPublicKey());
            }

            // decrypt and return
            return decryptMessageInternal(msg, keys);
        } catch (ErrorInfo e) {
            // An ErrorInfo becomes TALK_EXCEPTION. Its description joins the name of the error
            // code, the reason and the exception message.
            String desc = "";
            int insecureLog = DebugLog.zeroValue;
            desc += AppUtilKt.getErrorName(e.code);
            desc += " msg=" + e.reason + ", " + e.getMessage();
            throw new E2EEUtilException(E2EEUtilException.Type.TALK_EXCEPTION, desc);
        } catch (TException e) {
            throw new E2EEUtilException(E2EEUtilException.Type.NETWORK_ERROR, "" + e);
        } catch (E2EEUtilException e) {
            // Only MY_KEY_NOT_EXIST triggers recovery. With a verified account it logs and shows
            // the secondary-mode fatal logout; otherwise it asks E2eeManager to register a key.
            // Every E2EEUtilException is then rethrown unchanged, including SIGNATURE_MISMATCH
            // from decryptMessageInternal.
            if (E2EEUtilException.Type.MY_KEY_NOT_EXIST.equals(e.type)) {
                if (AppRuntime.isAccountVerified()) {
                    ThreadLocal<SimpleDateFormat> dateFormat = LOG.dateFormat;
                    LOG.log(LOG.LEVEL.ERR, "E2EE decryptMessage() but MY_KEY_NOT_EXIST. (secondary mode) ==> LOGOUT!!");
                    ((NotificationPresenterImpl) AppRuntime.getNotiPresenter()).showFatalError(NotiPresenter.FatalErrorType.SECONDARY_LOGOUT);
                }
                else {
                    E2eeManager.instance.registerMyKeyIfNeeded("E2EEUtils.decrypt() MY_KEY_NOT_EXIST");
                }
            }

            throw e;
        } catch(Exception e) {
            // Any other failure, such as a JSONException or InvalidCipherTextException from
            // decryptMessageInternal, is logged and wrapped as OTHER_ERROR.
            LOG.logFullException(e, "");
            throw new E2EEUtilException(E2EEUtilException.Type.OTHER_ERROR, "" + e);
        }
    }

    /**
     * Decrypts in place and returns the same object. On success parts becomes null, so a second
     * call sees an unencrypted message and returns at once. keys must hold the private or group
     * key first and the public key second.
     */
    public static ChatMessage decryptMessageInternal(ChatMessage contentMessageToDecrypt, KeyMaterial keys) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException, E2EEUtilException, InvalidCipherTextException, JSONException {
        if(!isE2eeEncrypted(contentMessageToDecrypt)) {
            return contentMessageToDecrypt;
        }
        LOG.debugFormat("", "decryptMessageInternal() messageId=" + contentMessageToDecrypt.id + "" + keys);
        byte[] sharedSecret = AppUtilKt.curve25519Shared(keys.firstKey, keys.secondKey);
        final byte[] signature;
        final byte[] ciphertext;
        final byte[] mac;
        byte[] key;
        final byte[] key2;
        final byte[] plainText;
        // Both versions share one part layout: 0 is the nonce, 1 the ciphertext, 2 the v1
        // signature or the v2 IV. The local names signature and ciphertext hold parts 1 and 2
        // respectively, whatever those contain.
        switch(AppUtilKt.getE2eeSpecVersion(contentMessageToDecrypt).ordinal()) {
            case 0: // v1
                key2 = getNonce(contentMessageToDecrypt);
                signature = getSignature(contentMessageToDecrypt);
                ciphertext = contentMessageToDecrypt.parts == null || contentMessageToDecrypt.parts.size() < 3 ? null : contentMessageToDecrypt.parts.get(2).array();
                // Two keys come from the secret and the nonce. key both signs and decrypts, and
                // the one named mac is passed as the second key to decryptData, just as
                // encryptMessage passes deriveKey's result to encryptData.
                key = AppUtilKt.deriveKeyPart(sharedSecret, key2);
                mac = AppUtilKt.deriveKey(sharedSecret, key2);
                // verifyHash: parts[2] must equal signHash(key, hashOf(parts[1])), as encryptMessage signs
                final byte[] computeHash = AppUtilKt.signHash(key, AppUtilKt.hashOf(signature));
                if(!Arrays.equals(ciphertext, computeHash)) {
                    throw new E2EEUtilException(E2EEUtilException.Type.SIGNATURE_MISMATCH, "");
                }

                // Part 1 is decrypted only after its hash has matched part 2.
                plainText = AppUtilKt.decryptData(key, mac, signature);
                break;
            case 1: // v2
                final byte[] nonce = getNonce(contentMessageToDecrypt);
                signature = getSignature(contentMessageToDecrypt);
                ciphertext = contentMessageToDecrypt.parts == null || contentMessageToDecrypt.parts.size() < 3 ? null : contentMessageToDecrypt.parts.get(2).array();
                int peerKeyId = E2eeUtils.getPeerKeyId(contentMessageToDecrypt);
                int recipientId = getRecipientKeyId(contentMessageToDecrypt);
                String senderId = contentMessageToDecrypt.from;
                // The associated data is rebuilt from the received message, with parts 3 and 4 as
                // sender and recipient key ids in the same order encryptMessage uses. It must
                // equal the sender's bytes exactly for decryption to succeed. A null from falls
                // back to our own mid.
                final byte[] associatedData = buildAssociatedData(senderId != null ? senderId : AppRuntime.getLineAccountInfo().getAuthMid(), contentMessageToDecrypt.to, contentMessageToDecrypt.contentType, peerKeyId, recipientId, E2EESpecVersion.V2.getVersion());
                key = AppUtilKt.deriveKeyPart(sharedSecret, nonce);
                CryptoUtil cryptoUtil = new CryptoUtil();
                // false selects decryption. Part 2 serves as the IV and part 1 as the input, and
                // the fallback takes the same arguments when GCM support is absent.
                plainText = CipherSupport.isGcmSupported()
                        ? cryptoUtil.processGcm(key, ciphertext, associatedData, signature, false)
                        : cryptoUtil.processGcmFallback(key, ciphertext, associatedData, signature, false);
                break;
            default:
                throw new E2EEUtilException(E2EEUtilException.Type.OTHER_ERROR, "Unknown SpecVersion");
        }
        // new String uses the platform default charset, as getBytes does when encrypting.
        String jsonString = new String(plainText);
        final JSONTokener parser = new JSONTokener(jsonString);
        final JSONObject jsonObj = new JSONObject(parser);
        String textData = jsonObj.optString("text");
        // Parts are cleared before the content is inspected. Even a payload with neither text nor
        // location therefore leaves the message with no parts.
        contentMessageToDecrypt.parts = null;
        if(!StringUtil.isEmpty(textData)) {
            contentMessageToDecrypt.contentType = ContentType.NONE;
            contentMessageToDecrypt.text = textData;
            // Every JSON key other than text, REPLACE for example, is copied into contentMetadata
            // as a string. optString turns a nested object into its JSON text. This copying
            // happens only on the text path, and contentMetadata must be non-null.
            java.util.Iterator<?> fieldNames = jsonObj.keys();
            while (fieldNames.hasNext()){
                Object fieldName = fieldNames.next();
                if (fieldName instanceof String){
                    String name = fieldName.toString();
                    if (!name.equals("text")){
                        contentMessageToDecrypt.contentMetadata.put(name, jsonObj.optString(name));
                    }
                }
            }
            return contentMessageToDecrypt;
        }
        // With empty text, the location object is used if present; otherwise the message is
        // returned with only its parts cleared. Latitude and longitude go through parseJsonDouble
        // and are flagged as set, as Thrift primitive fields require.
        JSONObject locationObj = jsonObj.optJSONObject("location");
        if(locationObj == null) {
            return contentMessageToDecrypt;
        }
        String title = locationObj.optString("title");
        String address = locationObj.optString("address");
        String phone = locationObj.optString("phone");
        double longitude = AppUtilKt.parseJsonDouble(locationObj, "longitude");
        double latitude = AppUtilKt.parseJsonDouble(locationObj, "latitude");
        Location location = new Location();
        location.title = title;
        location.address = address;
        location.phone = phone;
        location.longitude = longitude;
        location.setLongitudeIsSet(true);
        location.latitude = latitude;
        location.setLatitudeIsSet(true);
        contentMessageToDecrypt.contentType = ContentType.LOCATION;
        contentMessageToDecrypt.location = location;
        return contentMessageToDecrypt;
    }

    /**
     * Returns an encrypted copy, leaving msg's content alone, though it does add e2eeVersion to
     * msg's metadata. A null msg gives null, and content types other than NONE and LOCATION come
     * back as an unencrypted copy. timestampDiff fills the first 8 IV bytes under v2 and is unused
     * by v1.
     */
    public static ChatMessage encryptMessage(ChatMessage msg, E2EESpecVersion specVersion, long timestampDiff) throws E2EEUtilException, TException {
        if(msg == null) {
            return null;
        }

        // copy the message
        final ChatMessage thisCopy = new ChatMessage();
        AppUtilKt.copyThriftStruct(thisCopy, msg);
        // get content type
        ContentType ct = thisCopy.contentType;
        if(ct != ContentType.NONE && ct != ContentType.LOCATION) {
            return thisCopy;
        }
        // A NONE message that carries a location is sent as LOCATION. That promoted type goes into
        // the v2 associated data and onto the copy, so the receiver rebuilds the same associated
        // data.
        if(ct == ContentType.NONE && thisCopy.location != null) {
            ct = ContentType.LOCATION;
        }

        // find this user's key
        E2EEKey myKey = E2eeManager.instance.getOrRegisterMyKey();
        if(myKey == null) {
            throw new E2EEUtilException(E2EEUtilException.Type.MY_KEY_NOT_EXIST, "encryptMessage. myKey is null");
        }

        //find receiver's public key
        final KeyMaterial keys;
        // The chat kind comes from the form of the mid here, not from toType as in decryptMessage.
        ChatType chatType = ExtFunKt.parseMidType(thisCopy.to);
        if(chatType == ChatType.USER) { // CASE: 1:1 chat
            String receiver = thisCopy.to;

            // The receiver's current key id comes from loadKeyInfo. It ends up in part 4 so that
            // the receiver can find the matching private key.
            E2EEPublicKey peerKey = E2eeManager.instance.getPublicKey(receiver, E2eeManager.instance.loadKeyInfo(receiver).currentKeyId);
            keys = new KeyMaterial(myKey.keyId, myKey.getPrivateKey(), peerKey.keyId, peerKey.getPublicKey());
        } else { // CASE: group chat
            String group = thisCopy.to;
            // For groups, the group's current key data takes the first slot and the group key id
            // the first id. Our own public key fills the second slot, and our key id the second
            // id.
            E2EEGroupSharedKey sharedKey = E2eeManager.instance.getGroupKey(group, E2eeManager.instance.loadKeyInfo(group).currentKeyId);
            byte[] globalKey = E2eeManager.instance.getGroupKeyData(thisCopy.to, sharedKey.groupKeyId);
            keys = new KeyMaterial(sharedKey.groupKeyId, globalKey, myKey.keyId, myKey.getPublicKey());
        }

        // start encryption
        try {
            JSONObject contentJson = new JSONObject();
            // Location takes precedence over text, so a message with both sends only the location.
            // An empty title, address or phone is left out, but latitude and longitude are always
            // written. With neither location nor text, the JSON is empty apart from any REPLACE
            // entry.
            if(thisCopy.location != null) { // location
                JSONObject location = new JSONObject();
                Location locationInMessage = thisCopy.location;
                if(!StringUtil.isEmpty(locationInMessage.title)) {
                    location.put("title", locationInMessage.title);
                }
                if(!StringUtil.isEmpty(locationInMessage.address)) {
                    location.put("address", locationInMessage.address);
                }
                double lat = locationInMessage.latitude;
                location.put("latitude", new Double(lat));
                double lon = locationInMessage.longitude;
                location.put("longitude", new Double(lon));
                if(!StringUtil.isEmpty(locationInMessage.phone)) {
                    location.put("phone", locationInMessage.phone);
                }
                contentJson.put("location", location);
            }
            else if(!StringUtil.isEmpty(thisCopy.text)) { // text
                contentJson.put("text", thisCopy.text);
            }
            // REPLACE moves from the clear metadata into the encrypted JSON as a parsed object. A
            // value that is not valid JSON throws and ends as OTHER_ERROR. An empty value is only
            // removed.
            if(thisCopy.contentMetadata.containsKey("REPLACE")) {
                String replace = thisCopy.contentMetadata.get("REPLACE");
                if(!StringUtil.isEmpty(replace)) {
                    contentJson.put("REPLACE", new JSONObject(replace));
                }
                thisCopy.contentMetadata.remove("REPLACE");
            }

            String contentString = contentJson.toString();

            byte[] sharedSecret = AppUtilKt.curve25519Shared(keys.firstKey, keys.secondKey);

            byte[][] data = new byte[3][];

            switch (specVersion.ordinal()) {
                case 0: { // v1
                    // v1 uses an 8-byte random nonce. The same derived key encrypts and then signs
                    // a hash of the ciphertext, which decryptMessageInternal checks before
                    // decrypting.
                    byte[] nonce = new byte[8];
                    new SecureRandom().nextBytes(nonce);
                    byte[] key = AppUtilKt.deriveKeyPart(sharedSecret, nonce);
                    byte[] encrypted = AppUtilKt.encryptData(key, AppUtilKt.deriveKey(sharedSecret, nonce), contentString.getBytes());
                    byte[] signature = AppUtilKt.signHash(key, AppUtilKt.hashOf(encrypted));
                    data[0] = nonce;
                    data[1] = encrypted;
                    data[2] = signature;
                    break;
                }
                case 1: { // v2

                    // create random 16 byte nonce
                    SecureRandom secureRandom = new SecureRandom();
                    byte[] nonce = new byte[16];
                    secureRandom.nextBytes(nonce);

                    // 12 byte IV: timestamp followed by 4 random bytes
                    ByteBuffer buffer = ByteBuffer.allocate(12);
                    // putLong writes timestampDiff big-endian into bytes 0 to 7. The 4 random
                    // bytes then fill the buffer exactly, so array() returns all 12 bytes.
                    buffer.putLong(timestampDiff);
                    byte[] randomBits = new byte[4];
                    secureRandom.nextBytes(randomBits);
                    buffer.put(randomBits);
                    byte[] iv = buffer.array();

                    String senderMid = AppRuntime.getLineAccountInfo().getAuthMid();
                    // The ids are reordered so the sender's id always comes first. For 1:1 that is
                    // the first id (our key); for groups it is the second id (our key), and the
                    // group key id is the recipient. Example: group key 7 and own key 3 give
                    // sender 3 and recipient 7.
                    int senderKeyId = chatType == ChatType.USER ? keys.firstKeyId : keys.secondKeyId;
                    int recipientKeyId = chatType == ChatType.USER ? keys.secondKeyId : keys.firstKeyId;

                    final byte [] associatedData = buildAssociatedData(senderMid, thisCopy.to, ct, senderKeyId, recipientKeyId, E2EESpecVersion.V2.getVersion());

                    byte[] key = AppUtilKt.deriveKeyPart(sharedSecret, nonce);
                    byte[] contentBytes = contentString.getBytes();

                    // encrypt content
                    CryptoUtil cryptoUtil = new CryptoUtil();
                    byte[] encrypted = CipherSupport.isGcmSupported()
                            ? cryptoUtil.processGcm(key, iv, associatedData, contentBytes, true)
                            : cryptoUtil.processGcmFallback(key, iv, associatedData, contentBytes, true);

                    // Unlike v1, part 2 carries the IV rather than a signature. GCM output is
                    // expected to include its own tag.
                    data[0] = nonce;
                    data[1] = encrypted;
                    data[2] = iv;
                    break;
                }
                default: {
                    throw new E2EEUtilException(E2EEUtilException.Type.OTHER_ERROR, "encryptMessage() unknown spec version");
                }
            }

            // Clear text and location are removed from the copy so that only the parts carry
            // content; msg keeps both.
            thisCopy.text = null;
            thisCopy.location = null;
            thisCopy.contentMetadata.put("e2eeVersion", String.valueOf(specVersion.getVersion()));
            msg.contentMetadata.put("e2eeVersion", String.valueOf(specVersion.getVersion()));
            thisCopy.contentType = ct;

            // These lines add to the end of parts
            thisCopy.parts = new Vector();
            // parts was just replaced by a fresh Vector, so these entries land at indexes 0 to 4,
            // where getNonce, getSignature, getPeerKeyId and getRecipientKeyId read them.
            thisCopy.addPart(ByteBuffer.wrap(data[0]));
            thisCopy.addPart(ByteBuffer.wrap(data[1]));
            thisCopy.addPart(ByteBuffer.wrap(data[2]));

            // Parts 3 and 4 repeat the sender and recipient ids from the associated data as 4-byte
            // big-endian ints. The position is reset to 0 after putInt so that all 4 bytes stay
            // readable.
            ByteBuffer b1 = ByteBuffer.allocate(4).putInt(chatType == ChatType.USER ? keys.firstKeyId : keys.secondKeyId);
            ((Buffer) b1).position(0);
            thisCopy.addPart(b1);

            ByteBuffer b2 = ByteBuffer.allocate(4).putInt(chatType == ChatType.USER ? keys.secondKeyId : keys.firstKeyId);
            ((Buffer) b2).position(0);
            thisCopy.addPart(b2);

            LOG.debugFormat("", "encryptMessage() priKeyId=" + keys.firstKeyId + "" + keys.secondKeyId);
            return thisCopy;
        }
        catch(Exception e) {
            // Any failure while building the JSON or encrypting is logged and rethrown as
            // OTHER_ERROR. That includes the unknown-version E2EEUtilException above. Key lookup
            // failures happen before the try and propagate as thrown.
            LOG.logFullException(e, "");
            throw new E2EEUtilException(E2EEUtilException.Type.OTHER_ERROR, "" + e);
        }
    }

    // 82 bytes: recipient mid, sender mid, sender key id, recipient key id, spec version, content type
    public static byte[] buildAssociatedData(
            final String senderMid,
            final String recipientMid,
            final ContentType contentType,
            final int senderKeyId,
            final int recipientKeyId,
            final int specVersion) {
        // The ints use 16 bytes, leaving 66 for the two mids; for example, two 33-byte mids fill
        // the buffer exactly. Shorter mids leave trailing zero bytes, since array() returns the
        // whole buffer. Longer mids make put throw BufferOverflowException. The mids are encoded
        // with the default charset.
        final int aadLength = 82;
        ByteBuffer associatedDataBuilder = ByteBuffer.allocate(aadLength);
        associatedDataBuilder.put(recipientMid.getBytes());
        associatedDataBuilder.put(senderMid.getBytes());
        associatedDataBuilder.putInt(senderKeyId);
        associatedDataBuilder.putInt(recipientKeyId);
        associatedDataBuilder.putInt(specVersion);
        associatedDataBuilder.putInt(contentType.value);
        return associatedDataBuilder.array();
    }

    /**
     * Returns part 1, which is the ciphertext in both versions, or null when there are fewer than
     * two parts. array() hands back the buffer's whole backing array, not a copy.
     */
    public static byte[] getSignature(final ChatMessage params) {
        byte[] parameters = null;
        if (params.parts != null && params.parts.size() >= 2) {
            parameters = params.parts.get(1).array();
        }
        return parameters;
    }

    /**
     * Returns part 0, the nonce, or null when there are no parts. Like getSignature, it returns
     * the backing array itself.
     */
    public static byte[] getNonce(final ChatMessage params) {
        byte[] parameters = null;
        if (params.parts != null && params.parts.size() >= 1) {
            parameters = params.parts.get(0).array();
        }
        return parameters;
    }

    /**
     * Requires at least five parts and an e2eeVersion metadata value that parses as a positive
     * integer. A missing or non-numeric value, or a null metadata map, throws inside the try and
     * yields false.
     */
    public static boolean isE2eeEncrypted(final ChatMessage content) {
        if (content == null) {
            return false;
        }
        final List<ByteBuffer> parts = content.parts;
        if (parts == null || parts.size() < 5) {
            return false;
        }
        try {
            return Integer.valueOf(content.contentMetadata.get("e2eeVersion")) > 0;
        }
        catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Reads part 4 as a big-endian int from its first four bytes. With a null message, null parts
     * or fewer than five parts, wrap receives null and throws NullPointerException. decryptMessage
     * calls isE2eeEncrypted first, which rules this out.
     */
    public static int getRecipientKeyId(final ChatMessage params) {
        byte[] parameters = null;
        if (params != null) {
            List<ByteBuffer> list = params.parts;
            if (list != null) {
                if (list.size() < 5) {
                    parameters = null;
                }
                else {
                    parameters = params.parts.get(4).array();
                }
            }
        }
        return ByteBuffer.wrap(parameters).getInt();
    }

    /**
     * Does the same for part 3, needing four parts. Unlike getRecipientKeyId, a null message
     * throws immediately.
     */
    public static int getPeerKeyId(final ChatMessage params) {
        List<ByteBuffer> list = params.parts;
        byte[] array = null;
        if (list == null || list.size() < 4) {
            array = null;
        } else {
            array = params.parts.get(3).array();
        }
        return ByteBuffer.wrap(array).getInt();
    }
}
