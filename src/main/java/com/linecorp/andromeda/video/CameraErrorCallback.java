/*
 * Receives camera errors on the thread the camera reports them on and posts a CameraErrorTask to
 * the main looper. This way recovery runs on the main thread against the owning CameraControl.
 */
package com.linecorp.andromeda.video;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

final class CameraErrorCallback implements Camera.ErrorCallback {

    final CameraControl owner;

    private Handler handler;

    CameraErrorCallback(CameraControl owner) {
        this.owner = owner;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onError(int error, Camera camera) {
        handler.post(new CameraErrorTask(this, camera, error));
    }
}
