/*
 * Runnable that StickerDownloadListener posts to the main thread when a download error arrives for
 * its package. It shows a storage message box only for InsufficientStorageException, then returns
 * the grid to the download-suggestion state.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.app.module.store.file.InsufficientStorageException;
import app.ui.bitmap.UiUtil;

final class DownloadErrorTask implements Runnable {
    private StickerDownloadListener listener;
    private Exception exception;

    DownloadErrorTask(StickerDownloadListener stickerDownloadListener, Exception exception) {
        this.listener = stickerDownloadListener;
        this.exception = exception;
    }

    @Override
    public final void run() {
        if (this.exception instanceof InsufficientStorageException) {
            UiUtil.showMessageBox(this.listener.grid.getContext(), MessageBundle.getMessage(153));
        }
        // The check skips setGridType when the grid is already in SUGGEST_DOWNLOAD, so every
        // error, storage-related or not, ends in that state.
        if (this.listener.grid.gridType != MelderelGridLayout.GridType.SUGGEST_DOWNLOAD) {
            this.listener.grid.setGridType(MelderelGridLayout.GridType.SUGGEST_DOWNLOAD);
        }
    }
}
