/*
 * Leaves the current room. For the third chat type it deletes the room, and for every other type
 * it leaves the chat. In both cases it then dispatches LEAVE_CHAT. If the ChatUtil call throws,
 * the dispatch is skipped.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.ui.android.ExtFunKt;

import com.linecorp.linelite.app.main.chat.ChatUtil;
import com.linecorp.linelite.app.main.operation.FetchOperationException;
import com.linecorp.linelite.app.module.base.job.CallbackJob;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;

import app.rpc.result.ChatType;

final class LeaveChatJob extends CallbackJob {
    private ChatRoomViewModel viewModel;
    LeaveChatJob(ChatRoomViewModel viewModel, BaseViewModel callback) {
        super(callback);
        this.viewModel = viewModel;
    }

    @Override
    public final void doWork() throws FetchOperationException {
        ChatType type = ExtFunKt.parseMidType(viewModel.chatRoomId);
        if (ChatType.third.equals(type)) {
            ChatUtil.getInstance().deleteChatRoom(viewModel.chatRoomId);
        } else {
            ChatUtil.getInstance().leaveChat(viewModel.chatRoomId);
        }
        viewModel.dispatchResult(new ViewModelMessage(
                ChatRoomViewModel$ChatRoomCallbackCode.LEAVE_CHAT));
    }
}
