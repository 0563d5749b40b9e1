/*
 * Makes request-and-reply Thrift calls to a messaging service, one method per remote operation,
 * using the sendBase and receiveBase methods inherited from Client. Each call fills an Args
 * struct, marks its primitive fields as set, sends it, and then reads the matching Result struct.
 * A set success value is returned, a non-null declared error is thrown, and a reply with neither
 * raises MISSING_RESULT; void calls return normally. Every throwable leaves through sneakyThrow.
 * fetchOps and fetchChats split one exchange into a send and a later receive.
 */
package app.rpc.result;

import t.a.b.a.a.E2EEGroupSharedKey;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Set;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

public class RpcClient2 extends Client {
    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler sees no checked
        // exception. The cast is erased at run time, so the original object, checked or not,
        // propagates unchanged. Nothing is ever returned; callers write throw sneakyThrow(...)
        // only so the compiler knows that path ends.
        throw (T) thrown;
    }

    /**
     * Both arguments are primitives, so their set flags are raised by hand after each assignment,
     * because a primitive field has no null to mark it present or absent.
     */
    public UserTicket generateUserTicket(long expirationTime, int maxUseCount) {
        try {
            GenerateUserTicketArgs generateUserTicketArgs = new GenerateUserTicketArgs();
            generateUserTicketArgs.expirationTime = expirationTime;
            generateUserTicketArgs.setExpirationTimeIsSet(true);
            generateUserTicketArgs.maxUseCount = maxUseCount;
            generateUserTicketArgs.setMaxUseCountIsSet(true);
            // sendBase writes the request, and receiveBase then fills the Result struct from the
            // reply; both take the same operation name.
            sendBase("generateUserTicket", generateUserTicketArgs);
            GenerateUserTicketResult generateUserTicketResult = new GenerateUserTicketResult();
            receiveBase(generateUserTicketResult, "generateUserTicket");
            // Success is checked first, so a reply that carried both a value and an error would
            // return the value.
            if (generateUserTicketResult.isSetSuccess()) {
                return generateUserTicketResult.success;
            }
            // The declared error is thrown as it is; the catch below rethrows the same object
            // through sneakyThrow without wrapping it.
            if (generateUserTicketResult.e != null) {
                throw generateUserTicketResult.e;
            }
            // Reached only when the reply holds neither a value nor an error; this exception is
            // also caught below and passed on unchanged.
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            // The catch takes transport and protocol failures as well as the exceptions thrown
            // above, and none of them are wrapped or logged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only primitive arguments get a set flag in these calls; reference arguments such as syncType
     * are assigned directly.
     */
    public List<String> getAllContactIds(SyncType syncType) {
        try {
            GetAllContactIdsArgs getAllContactIdsArgs = new GetAllContactIdsArgs();
            getAllContactIdsArgs.syncReason = syncType;
            sendBase("getAllContactIds", getAllContactIdsArgs);
            GetAllContactIdsResult getAllContactIdsResult = new GetAllContactIdsResult();
            receiveBase(getAllContactIdsResult, "getAllContactIds");
            if (getAllContactIdsResult.isSetSuccess()) {
                return getAllContactIdsResult.success;
            }
            // The error field of this Result is named exception rather than e or error; each
            // Result class has its own field name, and the check must use it.
            if (getAllContactIdsResult.exception != null) {
                throw getAllContactIdsResult.exception;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same exchange as getAllContactIds under another operation name; here the error field is
     * error.
     */
    public List<String> getBlockedRecommendationIds(SyncType syncType) {
        try {
            GetBlockedRecommendationIdsArgs getBlockedRecommendationIdsArgs = new GetBlockedRecommendationIdsArgs();
            getBlockedRecommendationIdsArgs.syncReason = syncType;
            sendBase("getBlockedRecommendationIds", getBlockedRecommendationIdsArgs);
            GetBlockedRecommendationIdsResult getBlockedRecommendationIdsResult = new GetBlockedRecommendationIdsResult();
            receiveBase(getBlockedRecommendationIdsResult, "getBlockedRecommendationIds");
            if (getBlockedRecommendationIdsResult.isSetSuccess()) {
                return getBlockedRecommendationIdsResult.success;
            }
            if (getBlockedRecommendationIdsResult.error != null) {
                throw getBlockedRecommendationIdsResult.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The caller's request object is placed in the args as it is and serialized by sendBase.
     */
    public GetChatsResponse getChats(ChatRequest getChatsRequest) {
        try {
            GetChatsArgs getChatsArgs = new GetChatsArgs();
            getChatsArgs.request = getChatsRequest;
            sendBase("getChats", getChatsArgs);
            GetChatsResult getChatsResult = new GetChatsResult();
            receiveBase(getChatsResult, "getChats");
            if (getChatsResult.isSetSuccess()) {
                return getChatsResult.success;
            }
            if (getChatsResult.error != null) {
                throw getChatsResult.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only revision, the single primitive, gets a set flag; the three region strings, the carrier
     * and the sync reason are assigned as passed.
     */
    public Configurations getConfigurations(long revision, String regionOfUsim, String regionOfTelephone, String regionOfLocale, String carrier, SyncType syncType) {
        try {
            GetConfigurationsArgs getConfigurationsArgs = new GetConfigurationsArgs();
            getConfigurationsArgs.revision = revision;
            getConfigurationsArgs.setRevisionIsSet(true);
            getConfigurationsArgs.regionOfUsim = regionOfUsim;
            getConfigurationsArgs.regionOfTelephone = regionOfTelephone;
            getConfigurationsArgs.regionOfLocale = regionOfLocale;
            getConfigurationsArgs.carrier = carrier;
            getConfigurationsArgs.syncReason = syncType;
            sendBase("getConfigurations", getConfigurationsArgs);
            GetConfigurationsResult getConfigurationsResult = new GetConfigurationsResult();
            receiveBase(getConfigurationsResult, "getConfigurations");
            if (getConfigurationsResult.isSetSuccess()) {
                return getConfigurationsResult.success;
            }
            if (getConfigurationsResult.error != null) {
                throw getConfigurationsResult.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A single string id goes out, and the Contact comes back from the reply's success field.
     */
    public Contact getContact(String id) {
        try {
            GetContactArgs getContactArgs = new GetContactArgs();
            getContactArgs.id = id;
            sendBase("getContact", getContactArgs);
            GetContactResult getContactResult = new GetContactResult();
            receiveBase(getContactResult, "getContact");
            if (getContactResult.isSetSuccess()) {
                return getContactResult.success;
            }
            if (getContactResult.error != null) {
                throw getContactResult.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the E2EE public key Args and Result types; the same operation name goes to sendBase
     * and receiveBase, as in every exchange here.
     */
    public List<E2EEPublicKey> fetchChatParticipants(boolean ignoreE2EEStatus, SyncType syncType) {
        try {
            GetE2EEPublicKeysExArgs getE2EEPublicKeysExArgs = new GetE2EEPublicKeysExArgs();
            getE2EEPublicKeysExArgs.ignoreE2EEStatus = ignoreE2EEStatus;
            // ignoreE2EEStatus is a primitive boolean, so it is marked set like the other
            // primitive arguments.
            getE2EEPublicKeysExArgs.setIgnoreE2EEStatusIsSet(true);
            getE2EEPublicKeysExArgs.syncReason = syncType;
            sendBase("", getE2EEPublicKeysExArgs);
            E2EEPublicKeysExResult e2EEPublicKeysExResult = new E2EEPublicKeysExResult();
            receiveBase(e2EEPublicKeysExResult, "");
            if (e2EEPublicKeysExResult.isSetSuccess()) {
                return e2EEPublicKeysExResult.success;
            }
            if (e2EEPublicKeysExResult.e != null) {
                throw e2EEPublicKeysExResult.e;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The only method that names ErrorInfo in its throws clause; sneakyThrow lets errors out of
     * the other methods all the same.
     */
    public E2EEGroupSharedKey getLastE2EEGroupSharedKey(int keyVersion, String chatMid) throws ErrorInfo {
        try {
            GetLastE2EEGroupSharedKeyArgs getLastE2EEGroupSharedKeyArgs = new GetLastE2EEGroupSharedKeyArgs();
            getLastE2EEGroupSharedKeyArgs.keyVersion = keyVersion;
            // keyVersion is marked set; chatMid is a reference and is assigned without a flag.
            getLastE2EEGroupSharedKeyArgs.setKeyVersionIsSet(true);
            getLastE2EEGroupSharedKeyArgs.chatMid = chatMid;
            sendBase("getLastE2EEGroupSharedKey", getLastE2EEGroupSharedKeyArgs);
            GetLastE2EEGroupSharedKeyResult getLastE2EEGroupSharedKeyResult = new GetLastE2EEGroupSharedKeyResult();
            receiveBase(getLastE2EEGroupSharedKeyResult, "getLastE2EEGroupSharedKey");
            if (getLastE2EEGroupSharedKeyResult.isSetSuccess()) {
                return getLastE2EEGroupSharedKeyResult.success;
            }
            if (getLastE2EEGroupSharedKeyResult.e != null) {
                throw getLastE2EEGroupSharedKeyResult.e;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same shape as getAllContactIds; this Result names its error field e.
     */
    public List<String> getBlockedContactIds(SyncType syncType) {
        try {
            GetBlockedContactIdsArgs getBlockedContactIdsArgs = new GetBlockedContactIdsArgs();
            getBlockedContactIdsArgs.syncReason = syncType;
            sendBase("getBlockedContactIds", getBlockedContactIdsArgs);
            GetBlockedContactIdsResult blockedContactIdsResult = new GetBlockedContactIdsResult();
            receiveBase(blockedContactIdsResult, "getBlockedContactIds");
            if (blockedContactIdsResult.isSetSuccess()) {
                return blockedContactIdsResult.success;
            }
            if (blockedContactIdsResult.e != null) {
                throw blockedContactIdsResult.e;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same shape again; the error field is error.
     */
    public List<String> getRecommendationIds(SyncType syncType) {
        try {
            GetRecommendationIdsArgs getRecommendationIdsArgs = new GetRecommendationIdsArgs();
            getRecommendationIdsArgs.syncReason = syncType;
            sendBase("getRecommendationIds", getRecommendationIdsArgs);
            GetRecommendationIdsResult recommendationIdsResult = new GetRecommendationIdsResult();
            receiveBase(recommendationIdsResult, "getRecommendationIds");
            if (recommendationIdsResult.isSetSuccess()) {
                return recommendationIdsResult.success;
            }
            if (recommendationIdsResult.error != null) {
                throw recommendationIdsResult.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A room is fetched by id alone, and the Room comes from the reply's success field.
     */
    public Room getRoom(String roomId) {
        try {
            GetRoomArgs getRoomArgs = new GetRoomArgs();
            getRoomArgs.roomId = roomId;
            sendBase("getRoom", getRoomArgs);
            GetRoomResult getRoomResult = new GetRoomResult();
            receiveBase(getRoomResult, "getRoom");
            if (getRoomResult.isSetSuccess()) {
                return getRoomResult.success;
            }
            if (getRoomResult.error != null) {
                throw getRoomResult.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * No arguments, so an empty Args struct is sent. The long result is tested through
     * isSetSuccess, because a primitive has no null to signal that it is missing.
     */
    public long getServerTime() {
        try {
            sendBase("getServerTime", new GetServerTimeArgs());
            GetServerTimeResult getServerTimeResult = new GetServerTimeResult();
            receiveBase(getServerTimeResult, "getServerTime");
            if (getServerTimeResult.isSetSuccess()) {
                return getServerTimeResult.success;
            }
            if (getServerTimeResult.e != null) {
                throw getServerTimeResult.e;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A void call: there is no success to check, so a reply without an error returns normally
     * instead of raising MISSING_RESULT.
     */
    public void noop() {
        try {
            sendBase("noop", new NoopArgs());
            NoopResult noopResult = new NoopResult();
            receiveBase(noopResult, "noop");
            if (noopResult.error != null) {
                throw noopResult.error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends nothing and only reads a reply under the fetchOps name, so it must be called after
     * fetchOps on the same client to receive the reply that call requested.
     */
    public List<Operation> fetchChats() {
        try {
            FetchOpsResult fetchOpsResult = new FetchOpsResult();
            receiveBase(fetchOpsResult, "fetchOps");
            if (fetchOpsResult.isSetSuccess()) {
                return fetchOpsResult.success;
            }
            if (fetchOpsResult.e != null) {
                throw fetchOpsResult.e;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * reqSeq is marked set; the two ByteBuffers are stored in the args as passed and are read when
     * sendBase serializes them.
     */
    public void sendMediaChunk(int reqSeq, ByteBuffer encryptedKeyChain, ByteBuffer hashKeyChain) {
        try {
            RespondE2EEKeyExchangeArgs respondE2EEKeyExchangeArgs = new RespondE2EEKeyExchangeArgs();
            respondE2EEKeyExchangeArgs.reqSeq = reqSeq;
            respondE2EEKeyExchangeArgs.setReqSeqIsSet(true);
            respondE2EEKeyExchangeArgs.encryptedKeyChain = encryptedKeyChain;
            respondE2EEKeyExchangeArgs.hashKeyChain = hashKeyChain;
            sendBase("", respondE2EEKeyExchangeArgs);
            RespondE2EEKeyExchangeResult respondE2EEKeyExchangeResult = new RespondE2EEKeyExchangeResult();
            receiveBase(respondE2EEKeyExchangeResult, "");
            // Void call: only the error field is checked, and a reply without one returns
            // normally.
            if (respondE2EEKeyExchangeResult.error != null) {
                throw respondE2EEKeyExchangeResult.error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * seq and sessionId are primitives and are marked set; chatMid and lastMessageId are strings
     * assigned directly.
     */
    public void sendChatChecked(int seq, String chatMid, String lastMessageId, byte sessionId) {
        try {
            SendChatCheckedArgs sendChatCheckedArgs = new SendChatCheckedArgs();
            sendChatCheckedArgs.seq = seq;
            sendChatCheckedArgs.setSeqIsSet(true);
            sendChatCheckedArgs.chatMid = chatMid;
            sendChatCheckedArgs.lastMessageId = lastMessageId;
            sendChatCheckedArgs.sessionId = sessionId;
            sendChatCheckedArgs.setSessionIdIsSet(true);
            sendBase("sendChatChecked", sendChatCheckedArgs);
            SendChatCheckedResult sendChatCheckedResult = new SendChatCheckedResult();
            receiveBase(sendChatCheckedResult, "sendChatChecked");
            // In this Result the error field is named result; a non-null value is thrown like any
            // other declared error.
            if (sendChatCheckedResult.result != null) {
                throw sendChatCheckedResult.result;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the ChatMessage taken from the reply, not the chatMessage argument.
     */
    public ChatMessage sendMessage(int seq, ChatMessage chatMessage) {
        try {
            SendMessageArgs sendMessageArgs = new SendMessageArgs();
            sendMessageArgs.seq = seq;
            sendMessageArgs.setSeqIsSet(true);
            sendMessageArgs.message = chatMessage;
            sendBase("sendMessage", sendMessageArgs);
            SendMessageResult sendMessageResult = new SendMessageResult();
            receiveBase(sendMessageResult, "sendMessage");
            // This Result tests presence with hasSuccess rather than isSetSuccess; the role is the
            // same.
            if (sendMessageResult.hasSuccess()) {
                return sendMessageResult.success;
            }
            if (sendMessageResult.exception != null) {
                throw sendMessageResult.exception;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the request only and leaves the reply unread; fetchChats must be called afterwards to
     * consume it. All four arguments are primitives and are each marked set.
     */
    public void fetchOps(long localRev, int count, long globalRev, long individualRev) {
        FetchOpsArgs fetchOpsArgs = new FetchOpsArgs();
        fetchOpsArgs.localRev = localRev;
        fetchOpsArgs.setLocalRevIsSet(true);
        fetchOpsArgs.count = count;
        fetchOpsArgs.setCountIsSet(true);
        fetchOpsArgs.globalRev = globalRev;
        fetchOpsArgs.setGlobalRevIsSet(true);
        fetchOpsArgs.individualRev = individualRev;
        fetchOpsArgs.setIndividualRevIsSet(true);
        try {
            sendBase("fetchOps", fetchOpsArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * reqSeq and enablement are primitives marked set; chatType and target are assigned directly.
     * As a void call, it throws only a declared error.
     */
    public void setNotificationsEnabled(int reqSeq, ChatType chatType, String target, boolean enablement) {
        try {
            SetNotificationsEnabledArgs setNotificationsEnabledArgs = new SetNotificationsEnabledArgs();
            setNotificationsEnabledArgs.reqSeq = reqSeq;
            setNotificationsEnabledArgs.setReqSeqIsSet(true);
            setNotificationsEnabledArgs.type = chatType;
            setNotificationsEnabledArgs.target = target;
            setNotificationsEnabledArgs.enablement = enablement;
            setNotificationsEnabledArgs.setEnablementIsSet(true);
            sendBase("setNotificationsEnabled", setNotificationsEnabledArgs);
            SetNotificationsEnabledResult setNotificationsEnabledResult = new SetNotificationsEnabledResult();
            receiveBase(setNotificationsEnabledResult, "setNotificationsEnabled");
            if (setNotificationsEnabledResult.error != null) {
                throw setNotificationsEnabledResult.error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes no arguments and returns the string found in the reply's success field.
     */
    public String unregisterUserAndDevice() {
        try {
            sendBase("unregisterUserAndDevice", new UnregisterUserAndDeviceArgs());
            UnregisterUserAndDeviceResult unregisterUserAndDeviceResult = new UnregisterUserAndDeviceResult();
            receiveBase(unregisterUserAndDeviceResult, "unregisterUserAndDevice");
            if (unregisterUserAndDeviceResult.isSetSuccess()) {
                return unregisterUserAndDeviceResult.success;
            }
            if (unregisterUserAndDeviceResult.error != null) {
                throw unregisterUserAndDeviceResult.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The request object is forwarded as it is, and the response struct comes back from success.
     */
    public UpdateChatResponse updateChat(UpdateChatRequest updateChatRequest) {
        try {
            UpdateChatArgs updateChatArgs = new UpdateChatArgs();
            updateChatArgs.request = updateChatRequest;
            sendBase("updateChat", updateChatArgs);
            UpdateChatResult updateChatResult = new UpdateChatResult();
            receiveBase(updateChatResult, "updateChat");
            if (updateChatResult.isSetSuccess()) {
                return updateChatResult.success;
            }
            if (updateChatResult.error != null) {
                throw updateChatResult.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Void call with a primitive reqSeq marked set; the attribute and value go in unchanged.
     */
    public void updateProfileAttribute(int reqSeq, ProfileAttribute profileAttribute, String value) {
        try {
            UpdateProfileAttributeArgs updateProfileAttributeArgs = new UpdateProfileAttributeArgs();
            updateProfileAttributeArgs.reqSeq = reqSeq;
            updateProfileAttributeArgs.setReqSeqIsSet(true);
            updateProfileAttributeArgs.attr = profileAttribute;
            updateProfileAttributeArgs.value = value;
            sendBase("updateProfileAttribute", updateProfileAttributeArgs);
            UpdateProfileAttributeResult updateProfileAttributeResult = new UpdateProfileAttributeResult();
            receiveBase(updateProfileAttributeResult, "updateProfileAttribute");
            if (updateProfileAttributeResult.error != null) {
                throw updateProfileAttributeResult.error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the attribute set that the reply carries, which may differ from attributesToUpdate.
     */
    public Set<ChatAttribute> updateSettingsAttributes2(int reqSeq, Set<ChatAttribute> attributesToUpdate, Settings2 settings) {
        try {
            UpdateSettingsAttributes2Args updateSettingsAttributes2Args = new UpdateSettingsAttributes2Args();
            updateSettingsAttributes2Args.reqSeq = reqSeq;
            updateSettingsAttributes2Args.setReqSeqIsSet(true);
            updateSettingsAttributes2Args.attributesToUpdate = attributesToUpdate;
            updateSettingsAttributes2Args.settings = settings;
            sendBase("updateSettingsAttributes2", updateSettingsAttributes2Args);
            UpdateSettingsAttributes2Result updateSettingsAttributes2Result = new UpdateSettingsAttributes2Result();
            receiveBase(updateSettingsAttributes2Result, "updateSettingsAttributes2");
            if (updateSettingsAttributes2Result.isSetSuccess()) {
                return updateSettingsAttributes2Result.success;
            }
            if (updateSettingsAttributes2Result.error != null) {
                throw updateSettingsAttributes2Result.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both strings are sent as passed, and the reply's string result is returned.
     */
    public String verifyQrcode(String verifier, String pinCode) {
        try {
            VerifyQrcodeArgs verifyQrcodeArgs = new VerifyQrcodeArgs();
            verifyQrcodeArgs.verifier = verifier;
            verifyQrcodeArgs.pinCode = pinCode;
            sendBase("verifyQrcode", verifyQrcodeArgs);
            VerifyQrcodeResult verifyQrcodeResult = new VerifyQrcodeResult();
            receiveBase(verifyQrcodeResult, "verifyQrcode");
            if (verifyQrcodeResult.isSetSuccess()) {
                return verifyQrcodeResult.success;
            }
            if (verifyQrcodeResult.e != null) {
                throw verifyQrcodeResult.e;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * reqSeq is marked set, and the contact id list is stored in the args as passed.
     */
    public Room createRoom(int reqSeq, List<String> contactIds) {
        try {
            CreateRoomArgs createRoomArgs = new CreateRoomArgs();
            createRoomArgs.reqSeq = reqSeq;
            createRoomArgs.setReqSeqIsSet(true);
            createRoomArgs.contactIds = contactIds;
            sendBase("createRoom", createRoomArgs);
            CreateRoomResult createRoomResult = new CreateRoomResult();
            receiveBase(createRoomResult, "createRoom");
            if (createRoomResult.isSetSuccess()) {
                return createRoomResult.success;
            }
            if (createRoomResult.error != null) {
                throw createRoomResult.error;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both the request and the sync reason are references, so no set flags are needed.
     */
    public GetAllChatMidsResponse getAllChatMids(GetAllChatMidsRequest request, SyncType syncReason) {
        try {
            GetAllChatMidsArgs getAllChatMidsArgs = new GetAllChatMidsArgs();
            getAllChatMidsArgs.request = request;
            getAllChatMidsArgs.syncReason = syncReason;
            sendBase("getAllChatMids", getAllChatMidsArgs);
            GetAllChatMidsResult getAllChatMidsResult = new GetAllChatMidsResult();
            receiveBase(getAllChatMidsResult, "getAllChatMids");
            if (getAllChatMidsResult.isSetSuccess()) {
                return getAllChatMidsResult.success;
            }
            if (getAllChatMidsResult.e != null) {
                throw getAllChatMidsResult.e;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Void call; the Result's error field here is e.
     */
    public void leaveRoom(int reqSeq, String roomId) {
        try {
            LeaveRoomArgs leaveRoomArgs = new LeaveRoomArgs();
            leaveRoomArgs.reqSeq = reqSeq;
            leaveRoomArgs.setReqSeqIsSet(true);
            leaveRoomArgs.roomId = roomId;
            sendBase("leaveRoom", leaveRoomArgs);
            LeaveRoomResult leaveRoomResult = new LeaveRoomResult();
            receiveBase(leaveRoomResult, "leaveRoom");
            if (leaveRoomResult.e != null) {
                throw leaveRoomResult.e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Built the same way as sendChatChecked: seq and sessionId are marked set, and the two strings
     * are assigned directly.
     */
    public void sendChatRemoved(int seq, String chatMid, String lastMessageId, byte sessionId) {
        try {
            SendChatRemovedArgs sendChatRemovedArgs = new SendChatRemovedArgs();
            sendChatRemovedArgs.seq = seq;
            sendChatRemovedArgs.setSeqIsSet(true);
            sendChatRemovedArgs.chatMid = chatMid;
            sendChatRemovedArgs.lastMessageId = lastMessageId;
            sendChatRemovedArgs.sessionId = sessionId;
            sendChatRemovedArgs.setSessionIdIsSet(true);
            sendBase("sendChatRemoved", sendChatRemovedArgs);
            SendChatRemovedResult sendChatRemovedResult = new SendChatRemovedResult();
            receiveBase(sendChatRemovedResult, "sendChatRemoved");
            // Field 1 of the result is the error ("e" on the wire).
            if (sendChatRemovedResult.success != null) {
                throw sendChatRemovedResult.success;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The mute switch of a group or room: the talk service takes it as setNotificationsEnabled. */
    public void updateNotificationSetting(int reqSeq, ChatType chatType, String target, boolean enablement) {
        // Forwards all four arguments unchanged, so it sends the same request and throws the same
        // errors.
        setNotificationsEnabled(reqSeq, chatType, target, enablement);
    }

    public RpcClient2(TProtocol protocol) {
        // Passes one protocol as both input and output, so requests and replies share one protocol
        // object.
        super(protocol, protocol);
    }

    public RpcClient2(TProtocol inputProtocol, TProtocol outputProtocol) {
        // Passes the input and output protocols to Client in that order.
        super(inputProtocol, outputProtocol);
    }
}
