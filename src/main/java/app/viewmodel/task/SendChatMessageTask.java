/*
 * Sends a text message as a cancelable job by handing the room's chat id, the constructor's chatId
 * argument, the relation customizer and the extras table to ChatHistorySender.sendText; the job
 * result is null.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;

import java.util.Hashtable;

import app.chat.api.ChatHistorySender;
import app.chat.api.MessageRelationParam;
import app.job.CancelableJob;
import app.util.ResultCallback;

public class SendChatMessageTask extends CancelableJob {
    public final ChatRoomViewModel viewModel;
    public final MessageRelationParam customizer;
    public final Hashtable extras;
    public final String chatId;

    public SendChatMessageTask(ChatRoomViewModel viewModel, ResultCallback callback, String chatId, MessageRelationParam customizer, Hashtable extras) {
        super(callback);
        this.viewModel = viewModel;
        this.chatId = chatId;
        this.customizer = customizer;
        this.extras = extras;
    }

    @Override
    public Object compute() {
        // Both ids are passed as given; the field chatId is a separate argument and may differ
        // from viewModel.chatId.
        ChatHistorySender.sendText(viewModel.chatId, chatId, customizer, extras);
        return null;
    }
}
