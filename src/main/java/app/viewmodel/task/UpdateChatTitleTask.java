/*
 * Turns chat notifications on or off for the room's chat, reloads the flag from ChatService into
 * the view model, and posts UPDATE_TITLE_AREA so the title area redraws.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;

import app.job.CancelableJob;
import app.util.ResultCallback;
import app.viewmodel.ViewModelResult;

public class UpdateChatTitleTask extends CancelableJob {
    public final ChatRoomViewModel viewModel;
    public final boolean enabled;

    public UpdateChatTitleTask(ChatRoomViewModel viewModel, ResultCallback callback, boolean enabled) {
        super(callback);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public Object compute() {
        viewModel.chatService.updateNotification(viewModel.chatId, enabled);
        // Read back from the service instead of copying enabled, so the view model holds whatever
        // state was stored.
        viewModel.notificationOn = ChatService.isNotificationOn(viewModel.chatId);
        viewModel.notifyNext(new ViewModelResult(ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_TITLE_AREA));
        return null;
    }
}
