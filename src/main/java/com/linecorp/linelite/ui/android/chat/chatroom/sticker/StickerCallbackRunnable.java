/*
 * Carries one value to StickerGridLayout.onNext when run, so that call can be handed off as a
 * plain Runnable.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

final class StickerCallbackRunnable implements Runnable {
    private StickerGridLayout gridLayout;
    private Object      callbackData;

    /**
     * constructors.
     */
    StickerCallbackRunnable(StickerGridLayout gridLayout, Object data) {
        this.gridLayout = gridLayout;
        this.callbackData = data;
    }

    @Override
    public final void run() {
        gridLayout.onNext(callbackData);
    }
}
