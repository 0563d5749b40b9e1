/*
 * Sends a sticker message for the room using the sticker's package id, version and sticker id,
 * then passes the sticker to StickerManager2.addSticker. addSticker runs only if
 * sendStickerMessage returns without throwing.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.main.chat.ChatSender;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.main.sticker.StickerManager2;
import com.linecorp.linelite.app.module.base.job.UiTask;
import com.linecorp.linelite.app.module.base.util.Callback2;

final class SendStickerJob extends UiTask {
    private ChatRoomViewModel viewModel;
    private StickerDTO sticker;

    SendStickerJob(ChatRoomViewModel viewModel, Callback2 callback, StickerDTO sticker) {
        super(callback);
        this.viewModel = viewModel;
        this.sticker = sticker;
    }
    @Override
    public final Object compute() {
        ChatSender.sendStickerMessage(viewModel.chatRoomId,
                sticker.getPackageId(),
                sticker.getVersion(), sticker.getStickerId());
        StickerManager2.getInstance().addSticker(sticker);
        return null;
    }
}
