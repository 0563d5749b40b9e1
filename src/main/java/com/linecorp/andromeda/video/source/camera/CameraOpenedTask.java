/*
 * Runnable that CameraHolder posts onto the camera looper to call onCameraOpened with the
 * listener, camera and config captured at creation.
 */
package com.linecorp.andromeda.video.source.camera;

import android.hardware.Camera;

final class CameraOpenedTask implements Runnable {

    private CameraHolder holder;
    private CameraListener listener;
    private Camera camera;
    private CameraInfo config;

    CameraOpenedTask(final CameraHolder holder, final CameraListener listener, final Camera camera, final CameraInfo config) {
        this.holder = holder;
        this.listener = listener;
        this.camera = camera;
        this.config = config;
    }

    @Override
    public final void run() {
        listener.onCameraOpened(camera, config);
    }
}
