/*
 * Sends the text to the view model's chatId through ChatHistorySender.sendText, passing null for
 * the last two arguments and returning null.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.chat.api.ChatHistorySender;
import com.linecorp.linelite.app.module.base.job.UiTask;
import com.linecorp.linelite.app.module.base.util.Callback2;

final class SendTextJob extends UiTask {
    private ChatRoomViewModel viewModel;
    private String text;

    SendTextJob(ChatRoomViewModel viewModel, Callback2 callback,
            String text) {
        super(callback);
        this.viewModel = viewModel;
        this.text = text;
    }
    @Override
    public final Object compute() {
        ChatHistorySender.sendText(viewModel.chatId, text, null, null);
        return null;
    }
}
