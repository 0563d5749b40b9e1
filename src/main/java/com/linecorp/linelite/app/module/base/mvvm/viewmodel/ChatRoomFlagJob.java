/*
 * Flag job run through UiTask: compute sets the room's flag via ChatUtil, re-reads the
 * notification state into the view model's inputEnabled, and dispatches UPDATE_TITLE_AREA so the
 * title area redraws. Any exception from ChatUtil leaves compute before the dispatch, and compute
 * returns null as its result.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.main.chat.ChatUtil;
import com.linecorp.linelite.app.main.operation.FetchOperationException;
import com.linecorp.linelite.app.module.base.job.UiTask;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;
import com.linecorp.linelite.app.module.base.util.Callback2;

import app.rpc.result.ErrorInfo;

final class ChatRoomFlagJob extends UiTask {
    private ChatRoomViewModel viewModel;
    private boolean flag;
    ChatRoomFlagJob(ChatRoomViewModel viewModel, Callback2 callback, boolean flag) {
        super(callback);
        this.viewModel = viewModel;
        this.flag = flag;
    }
    @Override
    public final Object compute() throws FetchOperationException, ErrorInfo {
        ChatUtil.setFlag(viewModel.chatRoomId, flag);
        // This read comes after setFlag, so the value stored is the state after the change.
        viewModel.inputEnabled = ChatUtil.isNotificationOn(viewModel.chatRoomId);
        viewModel.dispatchResult(new ViewModelMessage(
                ChatRoomViewModel$ChatRoomCallbackCode.UPDATE_TITLE_AREA));
        return null;
    }
}
