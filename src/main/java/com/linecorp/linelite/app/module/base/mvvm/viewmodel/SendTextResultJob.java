package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.chat.api.ChatHistorySender;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

/**
 * Sends the text with ChatHistorySender.sendText to the view model's chat, as SendTextJob does,
 * but as a ResultJob; the result is always null.
 */
final class SendTextResultJob extends ResultJob {

    private ChatRoomViewModel viewModel;

    private String text;

    SendTextResultJob(ChatRoomViewModel viewModel, ResultCallback resultCallback, String text) {
        super(resultCallback);
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public Object compute() {
        ChatHistorySender.sendText(viewModel.chatId, text, null, null);
        return null;
    }
}
