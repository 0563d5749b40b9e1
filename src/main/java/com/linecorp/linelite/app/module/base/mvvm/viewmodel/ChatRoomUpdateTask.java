/*
 * Job that calls ChatUtil.sendImageMessage for the owning view model's chat with a
 * MessageFileHelper and a chat id, then yields null to its callback.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.base.ImageUtilException;
import addon.dynamicgrid.ChatUtil;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import com.linecorp.linelite.ui.android.chat.chatroom.MessageFileHelper;

import java.io.IOException;

final class ChatRoomUpdateTask extends ResultJob {
    private MessageFileHelper chatRoomScreen;
    private String chatId;
    private ChatRoomViewModel viewModel;

    ChatRoomUpdateTask(ChatRoomViewModel viewModel, final ResultCallback resultCallback, final MessageFileHelper chatRoomScreen, final String chatId) {
        super(resultCallback);
        this.viewModel = viewModel;
        this.chatRoomScreen = chatRoomScreen;
        this.chatId = chatId;
    }

    @Override
    public final Object compute() throws ImageUtilException, IOException {
        // Argument order is the view model's chat id, the helper, then the task's chat id.
        // ImageUtilException and IOException from the call propagate out of compute.
        ChatUtil.sendImageMessage(this.viewModel.chatId, this.chatRoomScreen, this.chatId);
        return null;
    }
}
