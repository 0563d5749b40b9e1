/*
 * Quits the given looper when run; CameraHolder.stopLooper posts it so tasks already queued run
 * first, then joins the thread.
 */
package com.linecorp.andromeda.video.source.camera;

import android.os.Looper;

final class LooperQuitTask implements Runnable {
    private Looper looper;
    private CameraHolder holder;

    LooperQuitTask(final CameraHolder holder, final Looper looper) {
        this.holder = holder;
        this.looper = looper;
    }

    @Override
    public final void run() {
        looper.quit();
    }
}
