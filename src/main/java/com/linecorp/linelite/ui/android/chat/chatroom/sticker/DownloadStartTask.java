/*
 * Main-thread step that puts the listener's grid into DOWNLOADING; StickerDownloadListener posts
 * it from log only when the grid is in another state.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

final class DownloadStartTask implements Runnable {
    private StickerDownloadListener listener;

    DownloadStartTask(StickerDownloadListener stickerDownloadListener) {
        this.listener = stickerDownloadListener;
    }

    @Override
    public final void run() {
        this.listener.grid.setGridType(MelderelGridLayout.GridType.DOWNLOADING);
    }
}
