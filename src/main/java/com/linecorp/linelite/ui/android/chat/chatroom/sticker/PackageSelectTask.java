/*
 * Main-thread step that puts the listener's grid into PACKAGE; StickerDownloadListener posts it
 * from logWarning only when the grid is in another state.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

final class PackageSelectTask implements Runnable {
    private StickerDownloadListener listener;

    PackageSelectTask(StickerDownloadListener stickerDownloadListener) {
        this.listener = stickerDownloadListener;
    }

    @Override
    public final void run() {
        this.listener.grid.setGridType(MelderelGridLayout.GridType.PACKAGE);
    }
}
