/*
 * Describes one camera the app can use: which way it faces, its platform camera id, a slot number,
 * and the sensor mounting angle, which is read once when the object is built.
 */
package com.linecorp.andromeda.camera;

public final class AndromedaCameraDevice {

    public enum Type {
        FRONT, BACK, EXTERNAL;

        /**
         * Any facing value other than the front and back constants falls through to EXTERNAL.
         */
        public static Type fromCameraInfo(android.hardware.Camera.CameraInfo cameraInfo) {
            if (cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return FRONT;
            }
            if (cameraInfo.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK) {
                return BACK;
            }
            return EXTERNAL;
        }
    }

    public final Type type;

    public final int cameraId;

    public final int slot;

    public AndromedaCameraDevice(Type type, int cameraId, int slot) {
        this.type = type;
        this.cameraId = cameraId;
        this.slot = slot;
        // The angle is read once here, so the field stays fixed for the object's life; a failed
        // read stores 0.
        this.orientation = sensorOrientation(cameraId);
    }

    /** The angle in degrees the camera sensor is mounted at (Camera.CameraInfo.orientation). */
    public final int orientation;

    /** 0 when the camera's info cannot be read. */
    public static int sensorOrientation(int cameraId) {
        // Camera.getCameraInfo throws a RuntimeException for an id it cannot read, and catching it
        // lets construction finish with an angle of 0.
        try {
            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            android.hardware.Camera.getCameraInfo(cameraId, info);
            return info.orientation;
        } catch (RuntimeException e) {
            return 0;
        }
    }

}
