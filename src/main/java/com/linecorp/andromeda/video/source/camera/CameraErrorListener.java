/*
 * Routes Camera error callbacks, under the manager's lock, to the holder CameraManager currently
 * keeps. Errors from any other camera instance are ignored.
 */
package com.linecorp.andromeda.video.source.camera;

import android.hardware.Camera;

final class CameraErrorListener implements Camera.ErrorCallback {

    CameraErrorListener(final CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    private CameraManager cameraManager;

    @Override
    public final void onError(final int error, final Camera camera) {
        synchronized (cameraManager.lock) {
            if (cameraManager.cameraHolder != null && cameraManager.cameraHolder.getCamera() == camera) {
                // handleError returns false once the holder has no camera, so the manager forgets
                // it and the next openCamera opens anew.
                if (!cameraManager.cameraHolder.handleError(error)) {
                    cameraManager.cameraHolder = null;
                }
            }
        }
    }
}
