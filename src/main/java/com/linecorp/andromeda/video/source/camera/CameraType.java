/*
 * Classifies a camera by facing: fromCameraInfo maps the Android front and back facing constants
 * to FRONT and BACK, and any other facing value falls to EXTERNAL.
 */
package com.linecorp.andromeda.video.source.camera;

import android.hardware.Camera;

public enum CameraType {

    /**
     * Front facing camera.
     */
    FRONT,

    /**
     * Back facing camera.
     */
    BACK,

    /**
     * External type camera.
     */
    EXTERNAL;

    public static CameraType fromCameraInfo(Camera.CameraInfo cameraInfo) {
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return FRONT;
        } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            return BACK;
        } else {
            return EXTERNAL;
        }
    }

}
