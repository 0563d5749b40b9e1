/*
 * Handles one reported camera error on the main thread, using the owner's current session and
 * bound source.
 */
package com.linecorp.andromeda.video;

import android.hardware.Camera;

final class CameraErrorTask implements Runnable {

    private CameraErrorCallback callback;

    private Camera camera;

    private int error;

    CameraErrorTask(CameraErrorCallback callback, Camera camera, int error) {
        this.callback = callback;
        this.camera = camera;
        this.error = error;
    }

    @Override
    public final void run() {
        CameraSession session = callback.owner.session;
        // An error from a camera other than the current session's is stale and ignored. With no
        // session at all the task goes on, and releaseCamera then does nothing.
        if (session != null) {
            if (session.getCamera() != camera) {
                return;
            }
        }

        switch (error) {
            // When the camera service has died, the camera is released and reopened for the bound
            // source; any other error only releases it.
            case Camera.CAMERA_ERROR_SERVER_DIED:
                callback.owner.releaseCamera();
                if (callback.owner.currentSource != null) {
                    callback.owner.openCamera(callback.owner.currentSource);
                }
                break;
            default:
                callback.owner.releaseCamera();
                break;
        }
    }
}
