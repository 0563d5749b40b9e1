/*
 * Runnable that CameraHolder posts onto the camera looper to call onCameraError on the listener
 * captured when the task was created.
 */
package com.linecorp.andromeda.video.source.camera;

import android.hardware.Camera;

final class CameraErrorTask implements Runnable {

    private CameraHolder holder;
    private CameraListener listener;
    private Camera camera;
    private CameraInfo config;

    CameraErrorTask(final CameraHolder holder, final CameraListener listener, final Camera camera, final CameraInfo config) {
        this.holder = holder;
        this.listener = listener;
        this.camera = camera;
        this.config = config;
    }

    @Override
    public final void run() {
        listener.onCameraError();
    }
}
