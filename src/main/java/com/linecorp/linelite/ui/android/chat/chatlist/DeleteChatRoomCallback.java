/*
 * Runs after DeleteChatRoomsTask's deletion succeeds. It asks the task's fragment's viewModel for
 * an OA list update labelled deleteChatRoom; failures stay with ErrorDialogController.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogController;

final class DeleteChatRoomCallback extends ErrorDialogController {
    private DeleteChatRoomsTask task;

    DeleteChatRoomCallback(DeleteChatRoomsTask deleteChatRoomsTask, Context context) {
        super(context);
        this.task = deleteChatRoomsTask;
    }

    @Override
    public final void onResult(Object result) {
        task.fragment.viewModel.requestUpdateOaList2("deleteChatRoom");
    }
}
