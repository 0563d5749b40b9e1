/*
 * Main-thread step that puts the listener's grid into SUGGEST_DOWNLOAD; StickerDownloadListener
 * posts it from logDebug only when the grid is in another state.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

final class SuggestDownloadTask implements Runnable {
    private StickerDownloadListener listener;

    SuggestDownloadTask(StickerDownloadListener stickerDownloadListener) {
        this.listener = stickerDownloadListener;
    }

    @Override
    public final void run() {
        this.listener.grid.setGridType(MelderelGridLayout.GridType.SUGGEST_DOWNLOAD);
    }
}
