/*
 * Leaves a chat room and tells the room's view model. If parseMidType classifies the chat id as
 * GROUP, the chat manager removes this user from the chat; any other type is deleted through the
 * chat service, and LEAVE_CHAT is posted after either path.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.ui.android.ExtFunKt;

import app.job.JobTask;
import app.rpc.result.ChatType;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;

public class LeaveChatTask extends JobTask {
    public final ChatRoomViewModel viewModel;

    public LeaveChatTask(ChatRoomViewModel viewModel, ViewModelStore viewModelStore) {
        super(viewModelStore);
        this.viewModel = viewModel;
    }

    @Override
    public void doJob() {
        if (ChatType.GROUP.equals(ExtFunKt.parseMidType(viewModel.chatId))) {
            viewModel.chatManager.deleteSelfFromChat(viewModel.chatId);
        } else {
            viewModel.chatService.deleteChat(viewModel.chatId);
        }

        // Posted only after the delete call returns, so an exception from either delete skips this
        // notification.
        viewModel.notifyNext(new ViewModelResult(ChatRoomViewModel.ChatRoomCallbackCode.LEAVE_CHAT));
    }
}
