/*
 * Sends an image stream with its path to the view model's chatId through
 * ChatHistorySender.sendImage, passing null as the third argument. ImageUtilException and
 * IOException propagate out of compute, which otherwise returns null.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.base.ImageUtilException;
import app.notify.base.StreamSource;
import app.chat.api.ChatHistorySender;
import com.linecorp.linelite.app.module.base.job.UiTask;
import com.linecorp.linelite.app.module.base.util.Callback2;

import java.io.IOException;

final class SendImageJob extends UiTask {
    private ChatRoomViewModel viewModel;
    private StreamSource image;
    private String path;
    SendImageJob(ChatRoomViewModel viewModel, Callback2 callback, StreamSource image,
            String path) {
        super(callback);
        this.viewModel = viewModel;
        this.image = image;
        this.path = path;
    }
    @Override
    public final Object compute() throws ImageUtilException, IOException {
        ChatHistorySender.sendImage(viewModel.chatId, image, null, path);
        return null;
    }
}
