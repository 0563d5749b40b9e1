/*
 * Manages end-to-end encryption keys: the account's own key pair, other users' public keys, and
 * per-chat group shared keys. Each lookup tries the key manager's in-memory caches first, then
 * asks the remote service over a Thrift client and stores the answer back. A group key is
 * decrypted with AES and HMAC keys derived from a Curve25519 shared secret between this account's
 * private key and the creator's public key. onSendFailed turns a failed-send error code into a
 * recovery step: renegotiating a peer key, fetching or creating a group key, turning encryption
 * off for a chat, or re-registering this account's key. Per-chat state lives in GroupKeyStore as
 * pipe-separated strings.
 */
package app.crypto;

import com.linecorp.linelite.app.base.NotiPresenter;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.ui.android.ExtFunKt;

import app.agreement.account.LineAccountInfo;
import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistory;
import app.core.AppRuntime;
import app.e2ee.message.ByteArrayPair;
import app.e2ee.message.MessageKeyInfo;
import app.job.holder.DaoRefreshJobHolder;
import app.job.holder.LocalStoreBackgroundJobHolder;
import app.net.transport.ServiceFactory;
import app.notify.NotificationPresenterImpl;
import app.prefs.PrefKeys;
import app.provider.DefaultProvider;
import app.rpc.result.ChatMessage;
import app.rpc.result.ChatType;
import app.rpc.result.ContentType;
import t.a.b.a.a.E2EEGroupSharedKey;
import app.rpc.result.E2EEKey;
import app.rpc.result.E2EENegotiationResult;
import app.rpc.result.E2EEPublicKey;
import app.rpc.result.ErrorCode;
import app.rpc.result.ErrorInfo;
import app.rpc.result.GetE2EEGroupSharedKeyArgs;
import app.rpc.result.GetE2EEGroupSharedKeyResult;
import app.rpc.result.GetE2EEPublicKeyArgs;
import app.rpc.result.GetE2EEPublicKeyResult;
import app.rpc.result.GetLastE2EEPublicKeysArgs;
import app.rpc.result.GetLastE2EEPublicKeysResult;
import app.rpc.result.NegotiateE2EEPublicKeyArgs;
import app.rpc.result.NegotiateE2EEPublicKeyResult;
import app.rpc.result.RegisterE2EEGroupKeyArgs;
import app.rpc.result.RegisterE2EEGroupKeyResult;
import app.rpc.result.RegisterE2EEPublicKeyArgs;
import app.rpc.result.RegisterE2EEPublicKeyResult;
import app.server.config.ServerConfigLimits;
import app.server.config.ServerConfigStore;
import app.server.config.SettingsLoader;
import app.server.config.SettingsStore;
import app.server.config.SettingsSyncTask;
import app.store.wrap.CachingStringStore;
import app.store.wrap.Utf8StringStore;
import app.util.DebugLog;
import app.util.StringUtil;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import jp.quatenex.line.android.e2ee.E2EESpecVersion;
import jp.quatenex.line.android.e2ee.exception.E2EEUtilException;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import app.rpc.result.Client;

public class E2eeManager {
    /**
     * Created eagerly at class load. Several methods below call through this shared instance
     * rather than through this, so state on any other instance would be bypassed.
     */
    public static E2eeManager instance = new E2eeManager();

    public static E2eeManager getInstance() {
        return instance;
    }

    public E2eeKeyManager cache;
    public GroupKeyStore keyStore;
    public ServiceFactory serviceClient;
    public LineAccountInfo account;

    /**
     * Creates the shared GroupKeyStore on first use with double-checked locking, which relies on
     * GroupKeyStore.instance being volatile. Its backing store is the E2EE status binary store,
     * wrapped to read and write UTF-8 strings and then cached, with writes handed to the
     * local-store background job manager.
     */
    public E2eeManager() {
        cache = E2eeKeyManager.getInstance();
        if (GroupKeyStore.instance == null) {
            synchronized (GroupKeyStore.class) {
                if (GroupKeyStore.instance == null) {
                    CachingStringStore cachedTextStore = new CachingStringStore(new Utf8StringStore(
                            StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.E2EE_STATUS)
                    ), LocalStoreBackgroundJobHolder.getLocalStoreBackgroundJobManager());
                    GroupKeyStore.instance = new GroupKeyStore(cachedTextStore, DefaultProvider.INSTANCE);
                }
            }
        }
        keyStore = GroupKeyStore.instance;
        serviceClient = AppRuntime.getThriftClientFactory();
        account = AppRuntime.getLineAccountInfo();
    }

    /**
     * Empties the peer public-key, group-key and own-key caches, plus every persisted per-chat key
     * info entry.
     */
    public void clearAll() {
        cache.publicKeyStore.clear();
        cache.groupKeyStore.clear();
        cache.myKeyStore.clear();
        keyStore.store.clear();
    }

    /**
     * Fetches the latest public key of every member of the group and encrypts one new key for each
     * member with a secret shared between this account's key and theirs. It registers the result
     * with the server and marks the chat usable with the returned key id, allowed types and spec
     * version. It returns null when the server reports no member keys.
     */
    public E2EEGroupSharedKey createGroupKey(String groupId) throws E2EEUtilException, ErrorInfo, TException {
        final int keyVersion = 1;
        final String methodName = "";

        String myMid = account.getAuthMid();

        // A fresh pair is made for each call; its second element is the payload encrypted for
        // every member.
        ByteArrayPair myKeyPair = AppUtilKt.generateKeyPair();
        byte[] publicKey = myKeyPair.second;

        Client client = serviceClient.createS4Service();
        GetLastE2EEPublicKeysArgs args = new GetLastE2EEPublicKeysArgs();
        args.chatMid = groupId;
        client.send("getLastE2EEPublicKeys", args);
        GetLastE2EEPublicKeysResult res = new GetLastE2EEPublicKeysResult();
        client.receive(res, "getLastE2EEPublicKeys");

        Map<String, E2EEPublicKey> keys = null;
        // Thrift result convention used throughout: the success field if set, else the declared
        // exception, else a MISSING_RESULT application error.
        if (res.isSetSuccess())
            keys = res.success;
        else if (res.e != null)
            throw res.e;
        else
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");

        // Null tells the callers in onSendFailed to clear the chat's pending flag instead of using
        // a key.
        if (keys == null || keys.isEmpty()) {
            return null;
        }

        Vector<String> members = new Vector<String>(keys.size());
        Vector<Integer> eeKeyIds = new Vector<Integer>(keys.size());
        Vector<ByteBuffer> eeSharedKeys = new Vector<ByteBuffer>(keys.size());

        // Loaded once and reused for every member's shared secret.
        E2EEKey myKey = instance.loadMyKey();
        for (Map.Entry<String, E2EEPublicKey> item : keys.entrySet()) {

            String userMid = item.getKey();
            E2EEPublicKey pubKey = item.getValue();

            // The server's entry for this account must carry the same key id as the local current
            // key, or the members could not decrypt with the key we use here.
            if (userMid.equals(myMid)) {
                if (pubKey.keyId != myKey.keyId) {
                    throw new E2EEUtilException(E2EEUtilException.Type.MY_KEY_MISMATCH, methodName + "createAndRegisterGroupKey()");
                }
            }

            // the new group key is encrypted for each member with the shared secret of our key pair and theirs
            byte[] encryptedGroupKey;
            // Any failure in key agreement, derivation or encryption is rethrown as OTHER_ERROR
            // without its cause.
            try {
                byte[] sharedSecret = AppUtilKt.curve25519Shared(myKey.getPrivateKey(), pubKey.getPublicKey());

                byte[] aesKey = AppUtilKt.deriveAesKey(sharedSecret, null);
                byte[] hmacKey = AppUtilKt.deriveKey(sharedSecret, null);

                encryptedGroupKey = AppUtilKt.encryptData(aesKey, hmacKey, publicKey);
            } catch (Exception e) {
                throw new E2EEUtilException(E2EEUtilException.Type.OTHER_ERROR, "can't generate encryptedGroupSharedKey");
            }

            // The three vectors stay index-aligned: position i of members, keyIds and encrypted
            // keys all describe the same member.
            members.add(userMid);
            eeKeyIds.add(pubKey.keyId);
            eeSharedKeys.add(ByteBuffer.wrap(encryptedGroupKey));
        }

        // A new client is created for the second call instead of reusing the first.
        client = serviceClient.createS4Service();
        RegisterE2EEGroupKeyArgs args2 = new RegisterE2EEGroupKeyArgs();
        args2.keyVersion = keyVersion;
        args2.setKeyVersionIsSet(true);
        args2.chatMid = groupId;
        args2.members = members;
        args2.keyIds = eeKeyIds;
        args2.encryptedSharedKeys = eeSharedKeys;

        client.send("", args2);
        RegisterE2EEGroupKeyResult res2 = new RegisterE2EEGroupKeyResult();
        client.receive(res2, "");
        E2EEGroupSharedKey ret = null;
        if (res2.isSetSuccess())
            ret = res2.success;
        else if (res2.error != null) {
            throw res2.error;
        } else
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");

        // Reusing stored info keeps its sequence number. The defaults for a new entry are replaced
        // on the lines below anyway.
        MessageKeyInfo keyInfo = keyStore.getKeyInfo(groupId);
        if (keyInfo == null) {
            keyInfo = new MessageKeyInfo(groupId, true, 0, null, E2EESpecVersion.UNKNOWN, 0L);
        }
        keyInfo.usable = true;
        keyInfo.currentKeyId = ret.groupKeyId;
        keyInfo.contentTypes = ret.allowedTypes;
        keyInfo.specVersion = E2EESpecVersion.toSpecVersion(ret.specVersion);
        keyStore.putKeyInfo(groupId, keyInfo);

        // Cached through the same savePublicKey call that getGroupKey uses after a fetch.
        E2eeKeyManager.getInstance().savePublicKey(groupId, ret);

        return ret;

    }

    /**
     * Queues a received encrypted message for the decoder. The message is stored under its server
     * id and the id is enqueued while holding the queue's monitor, so code that also synchronizes
     * on waitingQueue finds the message stored whenever it sees the id.
     */
    public void appendMessage(ChatMessage e2eeMsg) {
        E2eeDecoder decoder = E2eeDecoder.INSTANCE;
        String serverId = e2eeMsg.id;
        synchronized (decoder.waitingQueue) {
            decoder.messageDao.store.set(serverId, e2eeMsg);
            decoder.waitingQueue.addItem(serverId);
        }
        decoder.log("append serverId=" + serverId);
    }

    /**
     * Returns null when the account has no mid or token. The new key has version 1 and no key id;
     * registerMyKey fills in the id from the server's reply.
     */
    public E2EEKey buildMyKey() {
        String mid = account.getAuthMid();
        String token = account.getAuthToken();

        if (token == null || mid == null) {
            return null;
        }

        ByteArrayPair bap = AppUtilKt.generateKeyPair();
        E2EEKey key = new E2EEKey();
        key.version = 1;
        key.setVersionIsSet(true);
        key.publicKey = bap.first == null ? null : ByteBuffer.wrap(bap.first);
        key.privateKey = bap.second == null ? null : ByteBuffer.wrap(bap.second);
        return key;
    }

    /**
     * The current key id comes from preferences, and zero or below means none is registered. A
     * positive id still returns null if that key is not in the own-key cache.
     */
    public E2EEKey loadMyKey() {
        Integer keyId = PrefKeys.currentE2eeKeyId.getIntValue();
        if (keyId <= 0)
            return null;
        return getMyKeyById(keyId);
    }

    /**
     * Cache first, keyed by buildKeyId(chatMid, groupKeyId). On a miss the key is fetched from the
     * server, and a non-null result is cached for the next call.
     */
    public E2EEGroupSharedKey getGroupKey(String chatMid, int groupKeyId) throws E2EEUtilException, ErrorInfo, TException {
        final int keyVersion = 1;
        E2EEGroupSharedKey ret = (E2EEGroupSharedKey) cache.groupKeyStore.getOrDefault(cache.buildKeyId(chatMid, groupKeyId), null);
        if (ret != null) {
            return ret;
        }

        LOG.debugFormat("", chatMid + ", keyId=" + groupKeyId);

        Client client = serviceClient.createS4Service();
        GetE2EEGroupSharedKeyArgs args = new GetE2EEGroupSharedKeyArgs();
        args.keyVersion = keyVersion;
        args.setKeyVersionIsSet(true);
        args.chatMid = chatMid;
        args.groupKeyId = groupKeyId;
        args.setGroupKeyIdIsSet(true);

        client.send("", args);
        GetE2EEGroupSharedKeyResult res = new GetE2EEGroupSharedKeyResult();
        client.receive(res, "");
        if (res.isSetSuccess())
            ret = res.success;
        else if (res.error != null)
            throw res.error;
        else
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");

        if (ret != null) {
            cache.savePublicKey(chatMid, ret);
        }

        return ret;
    }

    /**
     * The fetched key is cached under the keyId the server returned, which is the format
     * getCachedPublicKey reads back.
     */
    public E2EEPublicKey getPublicKey(String mid, int keyId) throws E2EEUtilException, ErrorInfo, TException {
        final int keyVersion = 1;

        E2EEPublicKey ret = getCachedPublicKey(mid, keyId);
        if (ret != null) {
            return ret;
        }

        Client client = serviceClient.createS4Service();
        GetE2EEPublicKeyArgs args = new GetE2EEPublicKeyArgs();
        args.mid = mid;
        args.keyVersion = keyVersion;
        args.setKeyVersionIsSet(true);
        args.keyId = keyId;
        args.setKeyIdIsSet(true);

        client.send("", args);

        GetE2EEPublicKeyResult res = new GetE2EEPublicKeyResult();
        client.receive(res, "");
        if (res.isSetSuccess())
            ret = res.success;
        else if (res.e != null)
            throw res.e;
        else
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");

        cache.publicKeyStore.set(cache.buildKeyId(mid, ret.keyId), ret);

        return ret;
    }

    /**
     * Returns the plaintext group key. It checks the decrypted cache, then loads the encrypted
     * key, which must be addressed to this account, and the local own key with the receiver key
     * id. It also fetches the creator's public key. The shared secret here is own private key with
     * creator public key, the mirror of createGroupKey where the creator paired its private key
     * with each member's public key.
     */
    public byte[] getGroupKeyData(String chatMid, int groupKeyId) throws E2EEUtilException, ErrorInfo, TException {
        byte[] ret = null;

        ret = cache.decryptedGroupKeyStore.get(cache.buildKeyId(chatMid, groupKeyId), null);
        if (ret != null) {
            return ret;
        }

        E2EEGroupSharedKey e2eeKey = getGroupKey(chatMid, groupKeyId);

        if (e2eeKey == null)
            throw new E2EEUtilException(E2EEUtilException.Type.GROUP_KEY_NOT_EXIST, "getGroupKeyData");


        // A group key addressed to another account cannot be opened with our keys, so it is
        // rejected before any crypto runs.
        if (!AppUtilKt.equalsNullable(account.getAuthMid(), e2eeKey.receiver)) {
            throw new E2EEUtilException(E2EEUtilException.Type.OTHER_ERROR, "groupKeyReceiver is not me.");
        }


        E2EEKey myKey = null;

        // Only the local cache is consulted; an own key missing from it fails with
        // MY_KEY_NOT_EXIST rather than being fetched.
        myKey = getMyKeyById(e2eeKey.receiverKeyId);

        if (myKey == null)
            throw new E2EEUtilException(E2EEUtilException.Type.MY_KEY_NOT_EXIST, "getGroupKeyData");

        E2EEPublicKey creatorPubKey = getPublicKey(e2eeKey.creator, e2eeKey.creatorKeyId);

        try {
            byte[] myprivk = myKey.getPrivateKey();
            byte[] pubKey = creatorPubKey.getPublicKey();

            // copyBinary puts the remaining bytes into a buffer of their own, so array() below
            // returns exactly the key bytes and not a larger backing array. The copy is also
            // written back to the key object.
            ByteBuffer e2eeShareKey = TBaseHelper.copyBinary(e2eeKey.encryptedSharedKey);
            e2eeKey.encryptedSharedKey = e2eeShareKey;

            byte[] e2eeKeyData = e2eeShareKey == null ? null : e2eeShareKey.array();

            byte[] sharedSecret = AppUtilKt.curve25519Shared(myprivk, pubKey);
            byte[] aesKey = AppUtilKt.deriveAesKey(sharedSecret, null);

            byte[] hmacKey = AppUtilKt.deriveKey(sharedSecret, null);
            ret = AppUtilKt.decryptData(aesKey, hmacKey, e2eeKeyData);

        } catch (Exception e) {
            throw new E2EEUtilException(E2EEUtilException.Type.OTHER_ERROR, "decryptGroupKey");
        }


        // Caching here lets later calls for the same chat and key id return without any server
        // call.
        cache.decryptedGroupKeyStore.put(cache.buildKeyId(chatMid, groupKeyId), ret);
        return ret;
    }

    /**
     * Own keys are cached under the decimal key id, so id 7 is looked up as "7".
     */
    public E2EEKey getMyKeyById(int keyId) {
        return (E2EEKey) cache.myKeyStore.getOrDefault(String.valueOf(keyId), null);
    }

    /**
     * If no current key exists, one is registered and then reloaded. registerMyKey returns early
     * for verified accounts, so the result can still be null.
     */
    public E2EEKey getOrRegisterMyKey() throws ErrorInfo, TException {

        E2EEKey ret = loadMyKey();
        if (ret == null) {
            registerMyKey(null);
            ret = loadMyKey();
        }
        return ret;
    }

    /**
     * Never returns null. A chat with no stored entry reads as unusable, with key id 0, no content
     * types and an UNKNOWN spec version.
     */
    public final MessageKeyInfo loadKeyInfo(String chatMid) {
        MessageKeyInfo keyInfo = keyStore.getKeyInfo(chatMid);
        if (keyInfo == null) {
            keyInfo = new MessageKeyInfo(chatMid, false, 0, null, E2EESpecVersion.UNKNOWN, 0L);
        }
        return keyInfo;
    }

    public E2EEPublicKey getCachedPublicKey(String mid, int keyId) {
        return (E2EEPublicKey) cache.publicKeyStore.getOrDefault(cache.buildKeyId(mid, keyId), null);
    }


    public byte[] getCachedGroupKey(String chatMid, int groupKeyId) {
        return cache.decryptedGroupKeyStore.get(cache.buildKeyId(chatMid, groupKeyId), null);
    }



    /**
     * Counts the failure for this history id, then recovers according to the error code. Codes not
     * handled below are rethrown as ErrorInfo.
     */
    public void onSendFailed(ErrorCode errCode, String message, ChatHistory chatHisotry) throws E2EEUtilException, ErrorInfo, TException {


        String sendLog = "FAILED_SEND_MESSAGE errCode=" + AppUtilKt.getErrorName(errCode) + "" + chatHisotry;

        LOG.log(LOG.LEVEL.WARN, sendLog);


        Backend backend = Backend.getInstance();
        backend.failedCounts.increase("" + chatHisotry.id);


        // Both codes mean a fresh receiver key is needed. A locally disabled setting only triggers
        // a config refresh and a settings sync job; the recovery below still runs.
        if (ErrorCode.E2EE_RETRY_ENCRYPT.equals(errCode)
                || ErrorCode.E2EE_UPDATE_RECEIVER_KEY.equals(errCode)
        ) {
            if (!instance.isE2eeEnabled()) {
                LOG.warnFormat("DEFENCE", "E2EE Not Enabled. Server and Client settings mismatch.");
                ServerConfigStore.INSTANCE.requestUpdate("E2EE retry encrypt");
                SettingsLoader settingsLoader = SettingsLoader.getInstance();
                DaoRefreshJobHolder.getDaoRefreshJobManager().execute(new SettingsSyncTask(settingsLoader, "SettingsRefresh"));
            }


            // Anything not parsed as a user chat takes the group branch.
            ChatType type = ExtFunKt.parseMidType(chatHisotry.chatId);
            if (ChatType.USER.equals(type)) {

                String mid = chatHisotry.chatId;

                Client client = serviceClient.createS4Service();
                NegotiateE2EEPublicKeyArgs args = new NegotiateE2EEPublicKeyArgs();
                args.mid = mid;

                client.send("", args);
                NegotiateE2EEPublicKeyResult res = new NegotiateE2EEPublicKeyResult();
                client.receive(res, "");
                // Unlike the other calls, this one tests the success field for null instead of
                // isSetSuccess.
                if (res.success == null) {
                    if (res.exception != null) {
                        throw res.exception;
                    }
                    throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
                }

                E2EENegotiationResult result = res.success;
                if (result != null) {
                    E2EEPublicKey publicKey = result.publicKey;
                    if (publicKey != null) {


                        // Negotiation succeeded, so the chat is marked usable with the peer's key
                        // id, allowed types and spec version, and its sequence is reset to 0.
                        HashSet<ContentType> _allowed = new HashSet<>(result.allowedTypes);
                        int keyId = publicKey.keyId;
                        E2EESpecVersion specVersion = E2EESpecVersion.toSpecVersion(result.specVersion);
                        Boolean enabled = true;

                        // same chatId|usable|keyId|contentTypes|specVersion|sequence format as GroupKeyStore
                        keyStore.store.put(mid, mid
                                + "|" + String.valueOf(enabled)
                                + "|" + String.valueOf(keyId)
                                + "|" + AppUtilKt.joinMessageTypes(_allowed)
                                + "|" + String.valueOf(specVersion.getVersion())
                                + "|" + String.valueOf(0L)
                        );

                        // Cached under the same key format getPublicKey uses, so later lookups of
                        // this mid and key id need no server call.
                        cache.publicKeyStore.set(cache.buildKeyId(mid, publicKey.keyId), publicKey);
                        DebugLog.logE2EEPublicKey(publicKey);
                        return;
                    }
                }

                // Reached only when negotiation returned no public key; encryption is then
                // switched off for this chat.
                LOG.debugFormat("", "");
                clearPendingFlag(mid);



            } else {
                String chatMid = chatHisotry.chatId;
                int groupKeyId;
                E2EEGroupSharedKey key = null;
                try {
                    // Asks for the newest group key with key version 1. A null reply disables
                    // encryption for the chat.
                    key = serviceClient.createS4Service().getLastE2EEGroupSharedKey(1, chatMid);
                    if (key == null) {

                        LOG.debugFormat("", "negotiateGroupSharedKey : no result");
                        clearPendingFlag(chatMid);
                        return;
                    }
                } catch (ErrorInfo e) {

                    // NOT_FOUND means the group has no key yet, so this client creates one. Any
                    // other error code propagates.
                    if (AppUtilKt.isErrorCode(e, ErrorCode.NOT_FOUND)) {
                        key = createGroupKey(chatMid);
                        if (key == null) {
                            clearPendingFlag(chatMid);
                            return;
                        }
                    } else {
                        throw e;
                    }

                }


                groupKeyId = key.groupKeyId;
                E2EEGroupSharedKey e2eeKey = key;
                HashSet<ContentType> _allowed = new HashSet<>(key.allowedTypes);
                int keyId = groupKeyId;
                E2EESpecVersion specVersion = E2EESpecVersion.toSpecVersion(key.specVersion);
                Boolean enabled = true;

                // Overwrites any earlier entry for the chat, marking it usable and resetting its
                // sequence number to 0.
                keyStore.store.put(chatMid, chatMid
                        + "|" + String.valueOf(enabled)
                        + "|" + String.valueOf(keyId)
                        + "|" + AppUtilKt.joinMessageTypes(_allowed)
                        + "|" + String.valueOf(specVersion.getVersion())
                        + "|" + String.valueOf(0L)
                );

                cache.savePublicKey(chatMid, key);


                StringBuilder logBuilder = new StringBuilder("[E2EEGroupSharedKey ");
                logBuilder.append("groupKeyId=" + e2eeKey.groupKeyId);
                logBuilder.append(", creator=" + e2eeKey.creator);
                logBuilder.append(", creatorKeyId=" + e2eeKey.creatorKeyId);
                logBuilder.append(", receiver=" + e2eeKey.receiver);
                logBuilder.append(", receiverKeyId=" + e2eeKey.receiverKeyId);
                // The log lists the allowed types after the receiver key id, each followed by a
                // space.
                logBuilder.append(", allowTypes=" + e2eeKey.receiverKeyId);

                Set<ContentType> allowedTypes = e2eeKey.allowedTypes;
                for (ContentType allowType : allowedTypes) {
                    logBuilder.append(allowType.value + " ");
                }
                logBuilder.append("]");
                LOG.log(LOG.LEVEL.DEBUG, logBuilder.toString());



                // The result is discarded. The call fills the decrypted-key cache and throws now
                // if the new key cannot be decrypted.
                getGroupKeyData(chatMid, e2eeKey.groupKeyId);
            }
        }

        else if (ErrorCode.E2EE_RECEIVER_DISABLED.equals(errCode)
                || ErrorCode.E2EE_INVALID_VERSION.equals(errCode)
                || ErrorCode.E2EE_RECEIVER_NOT_ALLOWED.equals(errCode)
                || ErrorCode.E2EE_RETRY_PLAIN.equals(errCode)
                || ErrorCode.E2EE_GROUP_TOO_MANY_MEMBERS.equals(errCode)
                ) {

            // These codes mean the message cannot be encrypted for this chat, so the chat is
            // marked unusable.
            clearPendingFlag(chatHisotry.chatId);

        }

        else if (ErrorCode.E2EE_RECREATE_GROUP_KEY.equals(errCode)) {
            String chatMid = chatHisotry.chatId;

            // A new group key is created and registered whatever the previous one was; a null
            // result is ignored here.
            createGroupKey(chatMid);
        }

        else if (ErrorCode.E2EE_UPDATE_SENDER_KEY.equals(errCode)) {
            // A verified account does not re-register its key: it shows a fatal logout error and
            // throws. Otherwise a forced re-registration generates a new key pair.
            if (AppRuntime.isAccountVerified()) {
                LOG.log(LOG.LEVEL.ERR, "Operation FAILED_SEND_MESSAGE. need my key update. ==> LOGOUT");
                NotiPresenter presenter = AppRuntime.getNotiPresenter();
                ((NotificationPresenterImpl) presenter).showFatalError(NotiPresenter.FatalErrorType.SECONDARY_LOGOUT);
                throw new RuntimeException("FAILED_SEND_MESSAGE. E2EE_UPDATE_SENDER_KEY");
            } else {

                instance.registerMyKey("E2EE_UPDATE_SENDER_KEY");
            }

        }

        else {

            // The server's code and message are rethrown unchanged to the caller.
            ErrorInfo error = new ErrorInfo(errCode, message, null);
            throw error;
        }

    }


    /**
     * Registers this account's public key and makes it the current key. Verified accounts skip it.
     * A non-null reason discards any local key so a new pair is built. The server's reply supplies
     * the key id, version and creation time. The key is saved to the cache before its id becomes
     * the current id in preferences, which is what loadMyKey reads.
     */
    public void registerMyKey(String reason) throws ErrorInfo, TException {

        if (AppRuntime.isAccountVerified()) {
            LOG.log(LOG.LEVEL.INFO, "XXX SKIP e2ee.registerMyKey. req=" + reason);
            return;
        }

        String methodName = "";
        E2EEPublicKey publicKey;
        final int keyVersion = 1;
        E2EEKey myKey = loadMyKey();
        if (myKey != null) {
            LOG.debugFormat(methodName, "registerMyKey() using local exists");
            DebugLog.logE2EEKey(myKey);
        }

        if (reason != null) {
            LOG.debugFormat(methodName, "registerMyKey() force reason=" + reason);
            myKey = null;
        }

        // Also covers a first run with no stored key. If buildMyKey returns null here, the next
        // use of myKey fails.
        if (myKey == null) {
            myKey = instance.buildMyKey();
            LOG.debugFormat(methodName, "registerMyKey() generated");
            DebugLog.logE2EEKey(myKey);
        }

        publicKey = new E2EEPublicKey();
        publicKey.version = keyVersion;
        publicKey.setVersionIsSet(true);
        // For a newly built key this is still the unassigned default; the real id comes back in
        // the reply.
        publicKey.keyId = myKey.keyId;
        publicKey.setKeyIdIsSet(true);
        byte[] myPublicKey = myKey.getPublicKey();
        publicKey.keyData = myPublicKey == null ? null : ByteBuffer.wrap(myPublicKey);

        Client client = serviceClient.createS4Service();
        RegisterE2EEPublicKeyArgs args = new RegisterE2EEPublicKeyArgs();
        // The request sequence is always sent as 0.
        args.reqSeq = 0;
        args.setReqSeqIsSet(true);

        args.publicKey = publicKey;

        client.send("", args);
        RegisterE2EEPublicKeyResult res = new RegisterE2EEPublicKeyResult();
        client.receive(res, "");
        if (res.isSetSuccess())
            publicKey = res.success;
        else if (res.e != null)
            throw res.e;
        else
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");

        E2EEPublicKey ret = publicKey;
        LOG.debugFormat(methodName, "registerMyKey() api ret");
        DebugLog.logE2EEPublicKey(ret);


        myKey.keyId = publicKey.keyId;
        myKey.setKeyIdIsSet(true);
        myKey.version = publicKey.version;
        myKey.setVersionIsSet(true);
        myKey.createdTime = publicKey.createdTime;
        myKey.setCreatedTimeIsSet(true);

        cache.saveMyKey(myKey);

        PrefKeys.currentE2eeKeyId.set(myKey.keyId);
        LOG.debugFormat(methodName, "registerMyKey() debugMyKey");
        DebugLog.logE2EEKey(myKey);


    }

    /**
     * True only when the server config flag function.e2ee is true and the local settings also
     * enable E2EE. A missing flag or a settings load failure gives false.
     */
    public boolean isE2eeEnabled() {
        Boolean configured = ServerConfigLimits.Settings.INSTANCE.getBoolean("function.e2ee");
        boolean ret = false;
        if (configured != null ? configured.booleanValue() : false) {
            SettingsStore settingsStore = SettingsStore.getInstance();
            boolean enabled;
            try {
                enabled = settingsStore.load(null).e2eeEnable;
            } catch (Exception e) {
                LOG.exception(e, "SettingsDao.isEnableE2EE");
                enabled = false;
            }
            if (enabled) {
                ret = true;
            }
        }
        return ret;

    }

    /**
     * Registers only for an unverified account with E2EE enabled and no current key. Network and
     * service errors are logged, not thrown. Because no local key exists on this path, the
     * non-null reason changes only the logging.
     */
    public void registerMyKeyIfNeeded(String reason) {
        try {
            if (AppRuntime.isAccountVerified())
                return;

            if (!isE2eeEnabled()) {
                return;
            }

            E2EEKey myKey = loadMyKey();
            if (myKey == null) {
                registerMyKey(reason);
            }
        } catch (ErrorInfo e) {
            LOG.exception(e, "");
        } catch (TException e) {
            LOG.exception(e, "");
        }
    }

    /**
     * Marks a chat as not using encryption. Empty ids are ignored, and the store is written only
     * when the chat is currently usable, so unknown chats cause no write.
     */
    public void clearPendingFlag(String chatMid) {
        if (StringUtil.isEmpty(chatMid))
            return;
        MessageKeyInfo key = loadKeyInfo(chatMid);

        if (key.usable) {
            key.usable = false;
            keyStore.putKeyInfo(chatMid, key);
        }
    }


}
