/*
 * Passes each camera preview buffer through CameraIn.processFrame and requeues the array it
 * returns, which may be a different buffer swapped in by the producer.
 */
package com.linecorp.andromeda.video.in;

import android.hardware.Camera;

final class PreviewCallbackAdapter implements Camera.PreviewCallback {
    private CameraIn cameraIn;

    PreviewCallbackAdapter(CameraIn cameraIn) {
        this.cameraIn = cameraIn;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        camera.addCallbackBuffer(cameraIn.processFrame(data));
    }
}
