/*
 * Background job that loads one chat history entry through the view model's chat service and hands
 * the returned object to the ResultCallback given to CancelableJob.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel;

import app.job.CancelableJob;
import app.util.ResultCallback;

public class ChatHistoryLoadTask extends CancelableJob {
    public final ChatHistoryViewModel viewModel;
    public final Long historyId;

    public ChatHistoryLoadTask(ChatHistoryViewModel viewModel, ResultCallback callback, Long historyId) {
        super(callback);
        this.viewModel = viewModel;
        this.historyId = historyId;
    }

    @Override
    public Object compute() {
        // A null historyId is passed on as null instead of being unboxed, which would throw.
        return this.viewModel.chatService.getChatHistory(historyId == null ? null : historyId.intValue());
    }
}
