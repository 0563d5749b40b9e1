/*
 * Main-thread update for one progress report: it switches the listener's grid to DOWNLOADING if
 * needed, then writes the value to the progress bar and the percentage label.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

final class DownloadProgressTask implements Runnable {
    private StickerDownloadListener listener;
    private int progress;

    DownloadProgressTask(StickerDownloadListener stickerDownloadListener, int i) {
        this.listener = stickerDownloadListener;
        this.progress = i;
    }

    @Override
    public final void run() {
        if (this.listener.grid.gridType != MelderelGridLayout.GridType.DOWNLOADING) {
            this.listener.grid.setGridType(MelderelGridLayout.GridType.DOWNLOADING);
        }
        this.listener.grid.progressBar.setProgress(this.progress);
        // The value is shown as received with a percent sign, so 42 becomes "42%"; nothing clamps
        // it.
        this.listener.grid.percentageText.setText(this.progress + "%");
    }
}
