package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.base.StreamSource;
import com.linecorp.linelite.app.main.chat.ChatSender;
import com.linecorp.linelite.app.module.base.job.UiTask;
import com.linecorp.linelite.app.module.base.util.Callback2;

import java.io.FileNotFoundException;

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
    public final Object compute() throws ImageUtilException, FileNotFoundException {
        // Image-processing and missing-file errors propagate out of compute instead of being
        // caught here.
        ChatSender.sendImageMessage(viewModel.chatRoomId, image, path);
        return null;
    }
}
