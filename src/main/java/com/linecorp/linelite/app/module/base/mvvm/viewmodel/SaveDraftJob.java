package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.chat.api.ChatHistorySender;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

/**
 * Passes the text to sendTextMessage for the view model's chat. No draft is stored here, and the
 * result is always null.
 */
final class SaveDraftJob extends ResultJob {

    private ChatRoomViewModel viewModel;

    private String text;

    SaveDraftJob(ChatRoomViewModel viewModel, ResultCallback resultCallback, String text) {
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
