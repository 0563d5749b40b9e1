/*
 * Deletes one chat history entry through the room view model's chat service as a cancelable job
 * whose result is null.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;

import app.chat.api.ChatHistory;
import app.job.CancelableJob;
import app.util.ResultCallback;

public class RemoveChatHistoryTask extends CancelableJob {
    public final ChatRoomViewModel viewModel;
    public final ChatHistory history;

    public RemoveChatHistoryTask(ChatRoomViewModel viewModel, ResultCallback callback, ChatHistory history) {
        super(callback);
        this.viewModel = viewModel;
        this.history = history;
    }

    @Override
    public Object compute() {
        // Any exception from the delete propagates out of compute.
        viewModel.chatService.deleteChatHistory(history);
        return null;
    }
}
