package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;

import app.chat.api.ChatHistorySender;
import app.job.CancelableJob;
import app.util.ResultCallback;

public class DeleteChatTask extends CancelableJob {
    public final ChatRoomViewModel viewModel;
    public final String messageId;

    public DeleteChatTask(ChatRoomViewModel viewModel, ResultCallback callback, String messageId) {
        super(callback);
        this.viewModel = viewModel;
        this.messageId = messageId;
    }

    @Override
    public Object compute() {
        ChatHistorySender.sendContactMessage(viewModel.chatId, messageId, null);
        return null;
    }
}
