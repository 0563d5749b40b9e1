/*
 * Sends the stream as a video with its file name to the view model's chatId through
 * ChatHistorySender.sendVideo. IOException propagates out of compute, which otherwise returns
 * null.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.chat.api.ChatHistorySender;
import com.linecorp.linelite.app.module.base.job.UiTask;
import com.linecorp.linelite.app.module.base.util.Callback2;

import java.io.IOException;
import java.io.InputStream;

final class SendStreamJob extends UiTask {
    private InputStream stream;
    private String fileName;
    private ChatRoomViewModel viewModel;

    SendStreamJob(ChatRoomViewModel viewModel, Callback2 callback,
            InputStream stream, String fileName) {
        super(callback);
        this.viewModel = viewModel;
        this.stream = stream;
        this.fileName = fileName;
    }

    @Override
    public final Object compute() throws IOException {
        // The ChatHistorySender jobs address the room by chatId, while the ChatSender jobs use
        // chatRoomId.
        ChatHistorySender.sendVideo(viewModel.chatId, stream, fileName);
        return null;
    }
}
