/*
 * Sends the stored file path as a contact message to the room given by the view model's chatId,
 * through ChatHistorySender, and returns null.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.chat.api.ChatHistorySender;
import com.linecorp.linelite.app.module.base.job.UiTask;
import com.linecorp.linelite.app.module.base.util.Callback2;

final class SendFilePathJob extends UiTask {
    private ChatRoomViewModel viewModel;
    /**
     * Set once in the constructor and read only by compute.
     */
    private String filePath;

    SendFilePathJob(ChatRoomViewModel viewModel, Callback2 callback,
            String filePath) {
        super(callback);
        this.viewModel = viewModel;
        this.filePath = filePath;
    }

    @Override
    public final Object compute() {
        // Passes filePath unchanged to ChatHistorySender.sendContactMessage for this room. No payload is
        // returned.
        ChatHistorySender.sendContactMessage(viewModel.chatId, filePath, null);
        return null;
    }
}
