/*
 * Runnable posted to the worker handler on release: it releases the owner's ImageReader and then
 * stops that handler's looper.
 */
package com.linecorp.andromeda.video.out;

import android.os.Handler;

final class ReaderReleaseTask implements Runnable {

    private ImageReaderFrameOut owner;
    private Handler handler;

    ReaderReleaseTask(ImageReaderFrameOut owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            this.owner.releaseReader();
            // Quitting runs after releaseReader, so the reader is closed on the worker thread
            // before the thread's loop ends.
            this.handler.getLooper().quit();
        } catch (Throwable e) {
        }
    }
}
