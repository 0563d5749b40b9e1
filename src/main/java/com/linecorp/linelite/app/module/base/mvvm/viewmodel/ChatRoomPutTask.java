/*
 * Job that calls ChatUtil.sendVoiceMessage with the owning view model's chat id plus this task's
 * chat id and name, then yields null to its ResultCallback.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import addon.dynamicgrid.ChatUtil;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import java.io.IOException;

final class ChatRoomPutTask extends ResultJob {
    private String chatId;
    private String name;
    private ChatRoomViewModel viewModel;

    ChatRoomPutTask(ChatRoomViewModel viewModel, final ResultCallback resultCallback, final String chatId, final String name) {
        super(resultCallback);
        this.viewModel = viewModel;
        this.chatId = chatId;
        this.name = name;
    }

    @Override
    public final Object compute() throws IOException {
        // The view model's chatId goes first; the task's own chatId field is a separate value
        // passed second.
        ChatUtil.sendVoiceMessage(this.viewModel.chatId, this.chatId, this.name);
        return null;
    }
}
