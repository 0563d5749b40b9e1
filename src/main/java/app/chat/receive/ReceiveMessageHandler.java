/*
 * Applies an incoming message operation to local chat storage and queues its notification. The
 * message's server id decides the path. An unknown id creates the chat if needed, inserts a new
 * received history, then updates call bookkeeping, the chat row and the pending notification data.
 * A known id only merges the server copy into the stored history. Notification data goes into
 * NotiManager's shared maps under their own locks, since NotiManager reads them later.
 */
package app.chat.receive;

import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.chat.GroupCallEventType;
import com.linecorp.linelite.app.main.chat.HistoryType;
import com.linecorp.linelite.app.main.chat.MessageFormatter;
import com.linecorp.linelite.app.main.chat.StatusType;
import com.linecorp.linelite.app.main.etc.NotiManager;
import com.linecorp.linelite.app.module.voip.CallUtil;
import com.linecorp.linelite.ui.android.ExtFunKt;

import app.rpc.result.ChatMessage;
import app.rpc.result.ContentType;
import app.rpc.result.Operation;

import app.call.type.GroupCallTypeStore;
import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistory;
import app.chat.api.ChatHistoryStore;
import app.notify.handler.OperationHandler;
import app.notification.MissedCallNotificationData;
import app.notification.NotificationHelper;
import app.prefs.PrefKeys;
import app.res.Localization;

public class ReceiveMessageHandler implements OperationHandler {

    @Override
    public void handle(Operation operation) {
        ChatMessage chatMessage = operation.message;
        // An operation without a message has nothing to store, so it is dropped.
        if (chatMessage == null) {
            return;
        }

        ChatService chatService = ChatService.instance;
        // A non-numeric id parses to 0L, so the lookup then uses server id 0. A hit means the
        // message is already stored, and it takes the merge branch below.
        ChatHistory chatHistory =
                chatService.getChatHistoryByServerId(ExtFunKt.parseLong(chatMessage.id, 0L));
        if (chatHistory == null) {
            // The chat row must exist before its first history is inserted; the message's creation
            // time is passed along for a chat created here.
            chatService.getOrCreateChat(AppUtilKt.getChatId(chatMessage), chatMessage.createdTime);
            chatHistory = new ChatHistory();
            chatHistory.status = StatusType.RECEIVED;
            ContentType contentType = chatMessage.contentType;
            chatHistory.type = HistoryType.getType(contentType.value);
            chatHistory.chatId = AppUtilKt.getChatId(chatMessage);
            chatHistory.sid = ExtFunKt.parseLong(chatMessage.id, 0L);
            chatHistory.ctime = chatMessage.createdTime;
            chatHistory.content = chatMessage.text;
            chatHistory.message = chatMessage;
            chatService.insertChatHistory(chatHistory);

            // Image messages also cache a preview built from the server message.
            if (chatHistory.type == HistoryType.IMAGE) {
                chatService.saveImagePreviewCache(chatHistory, chatMessage);
            }
            // A received call, as SendMessageHandler files this account's own: another member's group call start keeps
            // the chat's call type (the chat list's mark) and its end drops it; any other call is a recent call (the
            // free-call screen lists it as incoming).
            if (HistoryType.CALL.equals(chatHistory.type)) {
                GroupCallEventType event = ChatHistoryDtoExtKt.getGroupCallEventType(chatHistory);
                if (GroupCallEventType.START.equals(event)) {
                    GroupCallTypeStore.getInstance().setType(chatHistory.chatId, ChatHistoryDtoExtKt.getGroupCallMediaType(chatHistory));
                } else if (GroupCallEventType.END.equals(event)) {
                    GroupCallTypeStore.getInstance().store.remove(chatHistory.chatId);
                } else {
                    PrefKeys.recentCalledContactList.addRecentCall(chatHistory.chatId, chatHistory.id);
                }
            }
            // The chat row is refreshed from the history only after the history has been inserted.
            chatService.updateChatFromHistory(chatHistory);
            // Handed to NotiManager, which posts the newest one when the batch ends; not for a muted or open chat,
            // nor while the Notifications setting is off (NotificationHelper.isSessionValid).
            // A received call notifies only when missed, one per caller, shown by NotiManager as a missed call.
            boolean notify = !NotificationHelper.INSTANCE.isSessionValid() && ChatService.isNotificationOn(chatHistory.chatId)
                    && !chatHistory.chatId.equals(chatService.getCurrentChatId());
            // A received call never falls through to the message notification: when it is not
            // missed, this branch does nothing. Calls that isReceived rejects take the message
            // branch instead.
            if (notify && HistoryType.CALL.equals(chatHistory.type) && ChatHistoryDtoExtKt.isReceived(chatHistory)) {
                if (ChatHistoryDtoExtKt.isMissedCall(chatHistory)) {
                    String caller = ChatHistoryDtoExtKt.getFromMid(chatHistory);
                    String name = CallUtil.INSTANCE.getCallName(caller);
                    synchronized (NotiManager.groupNotifications) {
                        // The entry is keyed by caller, so a second missed call from the same
                        // caller replaces the first entry rather than adding one.
                        NotiManager.groupNotifications.put(caller, new MissedCallNotificationData(caller,
                                Localization.getMessage(668), name, name, chatHistory.ctime, false));
                    }
                }
            } else if (notify) {
                String preview = MessageFormatter.createLastMessageForChatRoom(chatHistory);
                // Each notifying message overwrites the same five keys, so after a batch of three
                // messages only the third one's title, text and time remain.
                java.util.HashMap<String, String> noti = NotiManager.pendingNotiData;
                synchronized (noti) {
                    noti.put("title", chatService.getChatTitleWithMembers(chatHistory.chatId));
                    noti.put("content", preview);
                    noti.put("tickerText", preview);
                    noti.put("createTimed", String.valueOf(chatHistory.ctime));
                    noti.put("chatId", chatHistory.chatId);
                }
            }
        } else {
            // Known message: the server copy is merged through the message sender's chat service.
            // For files and images the server content metadata is saved too, before the chat row
            // is refreshed.
            ChatHistoryStore sender = AppRuntime.getMessageSender();
            sender.chatService.setSentMessage(chatHistory, chatMessage);

            if (ContentType.FILE.equals(chatMessage.contentType) || ContentType.IMAGE.equals(chatMessage.contentType)) {
                sender.chatService.updateContentMeta(chatHistory.id, chatMessage.contentMetadata);
            }
            chatService.updateChatFromHistory(chatHistory);
        }
    }
}
