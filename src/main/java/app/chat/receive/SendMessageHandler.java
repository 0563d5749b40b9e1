/*
 * Reconciles a message this account sent, from this device or another, with local chat storage.
 * After clearing the pending request for the operation's reqSeq, it tries to decrypt an E2EE
 * message. It then looks up the local history and either updates it from the server copy or, when
 * none exists, rebuilds it as sent by another device, with sticker cache and call bookkeeping. A
 * message that could not be decrypted now is handed to E2eeManager at the very end.
 */
package app.chat.receive;

import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.chat.GroupCallEventType;
import com.linecorp.linelite.app.main.chat.HistoryType;
import com.linecorp.linelite.app.main.chat.StatusType;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.ui.android.ExtFunKt;

import app.util.LogBuilder;

import java.text.SimpleDateFormat;
import java.util.Map;

import jp.quatenex.line.android.e2ee.exception.E2EEUtilException;

import app.e2ee.message.E2eeUtils;
import app.rpc.result.ChatMessage;
import app.rpc.result.ContentType;
import app.rpc.result.Operation;

import app.call.type.GroupCallTypeStore;
import app.util.StringUtil;
import app.legy.LegyMessages;
import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistory;
import app.chat.api.ChatHistoryStore;
import app.crypto.E2eeManager;
import app.notify.handler.OperationHandler;
import app.prefs.PrefKeys;
import app.chat.tabs.DevSettings;
import app.sticker.StickerDtoCache;
import app.sticker.StickerManager;

public class SendMessageHandler implements OperationHandler {

    /**
     * Shared ChatService singleton. It is used for lookups and for creating the chat of a message
     * sent elsewhere; updates to an existing history go through the message sender's service.
     */
    public ChatService chatService = ChatService.instance;

    @Override
    public void handle(Operation operation) {

        int reqSeq = operation.reqSeq;

        ChatMessage chatMessage = operation.message;

        ThreadLocal<SimpleDateFormat> dateFormat = LOG.dateFormat;
        LOG.log(LOG.LEVEL.DEBUG, LogBuilder.builder("[SEND_MESSAGE] rev=")
                .append(operation.revision)
                .append(", reqSeq=")
                .append(reqSeq)
                .append(", msg=")
                .append(AppUtilKt.getMessageDebugStr(chatMessage))
                .toString()
        );

        // the request for this reqSeq is no longer pending
        LegyMessages instance = LegyMessages.instance;
        LegyMessages.messages.remove(Integer.valueOf(reqSeq));

        // Unsupported messages stop here, after the pending request has already been cleared, so
        // they leave no history.
        if (AppUtilKt.isUnsupported(chatMessage)) {
            return;
        }

        // Set when decryption is skipped or fails with certain error types; the message is then
        // passed to E2eeManager after the history handling.
        boolean decryptLater = false;

        if (E2eeUtils.isE2eeEncrypted(chatMessage)) {
            // With this developer switch on, no decryption is attempted and every encrypted
            // message is deferred.
            if (!DevSettings.disableE2eeDecryptOnOperation.isEnabled()) {
                try {
                    E2eeUtils.decryptMessage(chatMessage, true);
                    LOG.log(LOG.LEVEL.DEBUG, "[E2EE] decryptMessage : " +
                            AppUtilKt.getMessageDebugStr(chatMessage));
                } catch (E2EEUtilException e) {
                    LOG.logFullException(e, "SEND_MESSAGE");
                    int ordinal = e.type.ordinal();
                    // Exception types with ordinal 0 or 1 are always deferred, and ordinal 2 only
                    // for a verified account. Any other type leaves the message undeferred, and it
                    // is stored as it stands.
                    if (ordinal == 0 || ordinal == 1 || (ordinal == 2 && AppRuntime.isAccountVerified())) {
                        decryptLater = true;
                    }
                }
            } else {
                decryptLater = true;
            }
        }

        // Lookup order: the message sender's pending send for this reqSeq, then the history stored
        // under reqSeq, then the history with the parsed server id (0L when the id is not
        // numeric).
        ChatHistory chatHistory = AppRuntime.getMessageSender().getPendingHistory(reqSeq);

        if (chatHistory == null) {
            chatHistory = chatService.getChatHistory(reqSeq);
        }
        if (chatHistory == null) {
            chatHistory = chatService.getChatHistoryByServerId(
                    ExtFunKt.parseLong(chatMessage.id, 0L));
        }

        if (chatHistory != null) {
            ChatHistoryStore messageSender =
                    AppRuntime.getMessageSender();

            Map<String, String> metadata = chatMessage.contentMetadata;
            // The server's e2eeVersion is copied into the history's own metadata map and saved, so
            // the stored history records it.
            if (metadata != null && metadata.get("e2eeVersion") != null) {
                String e2eeVersion = chatMessage.contentMetadata.get("e2eeVersion");
                Map<String, String> historyMetadata = ChatHistoryDtoExtKt.getContentMeta(chatHistory);
                historyMetadata.put("e2eeVersion", e2eeVersion);
                messageSender.chatService.updateContentMeta(chatHistory.id, historyMetadata);
            }

            // A history that isReceived reports as received only takes the server id. A sent one
            // gets the full server copy via setSentMessage, followed by a chat row refresh.
            if (ChatHistoryDtoExtKt.isReceived(chatHistory)) {
                ChatService senderService = messageSender.chatService;
                long serverId = ExtFunKt.parseLong(chatMessage.id, 0L);
                chatHistory.sid = serverId;
                senderService.updateChatHistory(chatHistory);
            } else {
                messageSender.chatService.setSentMessage(
                        chatHistory, chatMessage);
                messageSender.chatService.updateChatFromHistory(chatHistory);
            }
        } else {
            // No local history was found: the message was sent by another device, so the chat is
            // created if needed and a SENT history is built from the server message.
            chatService.getOrCreateChat(
                    AppUtilKt.getChatId(chatMessage), chatMessage.createdTime);
            chatHistory = new ChatHistory();
            chatHistory.status = StatusType.SENT;
            ContentType contentType = chatMessage.contentType;
            chatHistory.type = HistoryType.getType(contentType.value);
            chatHistory.chatId = AppUtilKt.getChatId(chatMessage);
            chatHistory.sid = ExtFunKt.parseLong(chatMessage.id, 0L);
            chatHistory.content = chatMessage.text;
            chatHistory.message = chatMessage;

            LOG.log(LOG.LEVEL.DEBUG, LogBuilder.concat("[SEND_MESSAGE] SentByOtherDevice dto=").append(chatHistory).toString());

            // Only a history that isReceived rejects is stored; otherwise the built history is
            // discarded.
            if (!ChatHistoryDtoExtKt.isReceived(chatHistory)) {
                ChatService service = ChatService.instance;
                service.insertChatHistory(chatHistory);
                service.updateChatFromHistory(chatHistory);

                // A sticker carrying package and sticker ids updates the sticker cache. A new
                // entry is cached with package, version, id and option; a cached one is re-put
                // only when its option changed.
                if (HistoryType.STICKER.equals(chatHistory.type) && ChatHistoryDtoExtKt.hasStickerInfo(chatHistory)) {
                    long packageId = ChatHistoryDtoExtKt.getStickerPackageId(chatHistory);
                    int stickerId = ChatHistoryDtoExtKt.getStickerId(chatHistory);
                    int version = ChatHistoryDtoExtKt.getStickerPackageVersion(chatHistory);
                    String stickerOption = ChatHistoryDtoExtKt.getStickerOption(chatHistory);

                    StickerDTO stickerDTO = StickerDtoCache.instance.get(packageId, stickerId);
                    if (stickerDTO == null) {
                        stickerDTO = new StickerDTO();
                        stickerDTO.setPackageId(packageId);
                        stickerDTO.setVersion(version);
                        stickerDTO.setStickerId(stickerId);
                        stickerDTO.setStickerOption(stickerOption);
                        StickerDtoCache.instance.put(stickerDTO);
                    } else {
                        if (!StringUtil.equalsNullSafe(stickerOption, stickerDTO.getStickerOption())) {
                            stickerDTO.setStickerOption(stickerOption);
                            StickerDtoCache.instance.put(stickerDTO);
                        }
                    }

                    StickerManager stickerManager = StickerManager.instance;
                    // Package ids from 2000000 to 2999999 inclusive skip both the add and the
                    // event. For example, 2500000 is skipped, while 1999999 is added to
                    // StickerManager and announced on the EventHub.
                    boolean playStickerEffect =
                            (packageId <= 2999999L
                                    && packageId >= 2000000L);
                    if (!playStickerEffect) {
                        StickerManager.instance.addSticker(stickerDTO);
                        AppRuntime.getEventHub().post(
                                EventHub.Category.Etc,
                                EventHub.Type.Etc_sent_sticker_by_other_device,
                                null);
                    }

                } else if (chatHistory.type == HistoryType.CALL) {

                    // Same call bookkeeping as ReceiveMessageHandler: a group call start records
                    // the chat's media type, an end removes the entry, and any other call is added
                    // to the recent calls.
                    GroupCallEventType type = ChatHistoryDtoExtKt.getGroupCallEventType(chatHistory);
                    if (GroupCallEventType.START.equals(type)) {
                        GroupCallTypeStore.getInstance()
                                .setType(chatHistory.chatId, ChatHistoryDtoExtKt.getGroupCallMediaType(chatHistory));
                    } else if (GroupCallEventType.END.equals(type)) {
                        GroupCallTypeStore store = GroupCallTypeStore.getInstance();
                        String chatId = chatHistory.chatId;
                        store.store.remove(chatId);
                    } else {
                        PrefKeys.recentCalledContactList.addRecentCall(
                                chatHistory.chatId,
                                chatHistory.id);
                    }
                }
            }
        }

        // Deferred messages are queued on E2eeManager after the local history has been found or
        // built, still in encrypted form.
        if (decryptLater) {
            StringBuilder logBuilder = LogBuilder.builder("[E2EE] SEND_MESSAGE decryptLater : ")
                    .append(AppUtilKt.getMessageDebugStr(chatMessage));
            LOG.log(LOG.LEVEL.DEBUG, logBuilder.toString());

            E2eeManager.instance.appendMessage(chatMessage);
        }
    }
}
