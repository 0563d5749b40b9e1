/*
 * Sends a sticker into the room's chat. It builds a pending STICKER history whose message carries
 * the package id, version and sticker id as metadata, plus the option and the message text when
 * they are present. The relation customizer may then adjust it, the history is stored and queued,
 * and finally the sticker is recorded with the sticker manager.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.HistoryType;
import com.linecorp.linelite.app.main.chat.StatusType;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.ui.android.ExtFunKt;

import java.util.Hashtable;

import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistory;
import app.chat.api.ChatHistorySender;
import app.chat.api.MessageRelationParam;
import app.job.CancelableJob;
import app.rpc.result.ChatMessage;
import app.rpc.result.ContentType;
import app.sticker.StickerManager;
import app.util.ResultCallback;

public class StickerSendTask extends CancelableJob {
    public final ChatRoomViewModel viewModel;
    public final StickerDTO sticker;
    public final MessageRelationParam customizer;

    public StickerSendTask(ChatRoomViewModel viewModel, ResultCallback callback, StickerDTO sticker, MessageRelationParam customizer) {
        super(callback);
        this.viewModel = viewModel;
        this.sticker = sticker;
        this.customizer = customizer;
    }

    @Override
    public Object compute() {
        String chatId = viewModel.chatId;
        long packageId = sticker.getPackageId();
        int version = sticker.getVersion();
        int stickerId = sticker.getStickerId();
        String stickerMessage = sticker.getStickerMessage();
        String stickerOption = sticker.getStickerOption();
        MessageRelationParam customizer = this.customizer;

        StatusType status = StatusType.WAITING_FOR_SEND;
        ChatHistory history = new ChatHistory();
        history.type = HistoryType.STICKER;
        history.status = status;
        history.chatId = chatId;
        history.ctime = AppUtilKt.getServerTime();
        // The condition always holds for the WAITING_FOR_SEND status set above, so ctime is the
        // server time plus 6000000000000000, and createdTime gets the same value.
        if (status.equals(status)) {
            // pending messages are offset in time
            history.ctime += 6000000000000000L;
        }
        ChatMessage message = new ChatMessage();
        message.to = chatId;
        message.toType = ExtFunKt.parseMidType(chatId);
        message.createdTime = history.ctime;
        message.deliveredTime = 0L;
        message.contentType = ContentType.STICKER;
        message.readCount = 0;
        message.contentMetadata = new Hashtable<>();
        history.message = message;

        // Numbers are stored as decimal strings; for example, package id 11537 becomes "11537".
        ChatHistoryDtoExtKt.putContentMetadata(history, "STKPKGID", String.valueOf(packageId));
        ChatHistoryDtoExtKt.putContentMetadata(history, "STKVER", String.valueOf(version));
        ChatHistoryDtoExtKt.putContentMetadata(history, "STKID", String.valueOf(stickerId));
        // Optional keys are written only when non-null, so a sticker without an option or message
        // carries just the three id keys.
        if (stickerOption != null) {
            ChatHistoryDtoExtKt.putContentMetadata(history, "STKOPT", stickerOption);
        }
        if (stickerMessage != null) {
            ChatHistoryDtoExtKt.putContentMetadata(history, "STK_MESSAGE", stickerMessage);
        }
        // Applied after all metadata is set, so the customizer sees the complete history before it
        // is stored.
        if (customizer != null) {
            customizer.applyTo(history);
        }
        // The storage insert comes before enqueueSend, and addSticker runs only after both return
        // without throwing.
        ChatHistorySender.chatService.insertChatHistory(history);
        ChatHistorySender.enqueueSend(history);

        StickerManager.instance.addSticker(sticker);

        return null;
    }
}
