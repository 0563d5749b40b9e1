/*
 * Job that calls ChatUtil.sendLocalMessage with the owning view model's chat id and this task's
 * chat id, then yields null to its callback.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import addon.dynamicgrid.ChatUtil;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

final class ChatRoomRemoveTask extends ResultJob {
    private String chatId;
    private ChatRoomViewModel viewModel;

    ChatRoomRemoveTask(ChatRoomViewModel viewModel, final ResultCallback resultCallback, final String chatId) {
        super(resultCallback);
        this.viewModel = viewModel;
        this.chatId = chatId;
    }

    @Override
    public final Object compute() {
        // Declares no checked exceptions, unlike the sibling put and update tasks.
        ChatUtil.sendLocalMessage(this.viewModel.chatId, this.chatId);
        return null;
    }
}
