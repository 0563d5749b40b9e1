/*
 * Callbacks CameraHolder sends to the current camera user, on the camera thread's looper.
 */
package com.linecorp.andromeda.video.source.camera;

import android.hardware.Camera;

interface CameraListener {
    void onCameraOpened(Camera camera, CameraInfo cameraInfo);

    void onCameraStopped();

    void onCameraError();
}
