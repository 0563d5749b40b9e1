/*
 * Sends a contact message for mid into the view model's chat, as a cancelable job whose result is
 * null.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;

import app.chat.api.ChatHistorySender;
import app.job.CancelableJob;
import app.util.ResultCallback;

public class SendContactTask extends CancelableJob {
    public final ChatRoomViewModel viewModel;
    public final String mid;

    public SendContactTask(ChatRoomViewModel viewModel, ResultCallback callback, String mid) {
        super(callback);
        this.viewModel = viewModel;
        this.mid = mid;
    }

    @Override
    public Object compute() {
        // The chat id is read from the view model when the job runs, not when it is created.
        ChatHistorySender.sendContactMessage(viewModel.chatId, mid, null);
        return null;
    }
}
