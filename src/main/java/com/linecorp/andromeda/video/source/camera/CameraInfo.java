package com.linecorp.andromeda.video.source.camera;

import com.linecorp.andromeda.video.Rotation;

/**
 * One camera of the device as CameraList found it: its facing, its device index (the id passed to
 * Camera.open), the rotation of its sensor and the preview size asked for by default.
 */
public final class CameraInfo {
    private final CameraType cameraType;
    private final int cameraId;
    private final Rotation rotation;
    private final int defaultWidth;
    private final int defaultHeight;

    public CameraInfo(CameraType cameraType, int cameraId, Rotation rotation, int defaultWidth, int defaultHeight) {
        this.cameraType = cameraType;
        this.cameraId = cameraId;
        this.rotation = rotation;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public int getCameraId() {
        return cameraId;
    }

    public Rotation getRotation() {
        return rotation;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    @Override
    public String toString() {
        return "CameraInfo{type=" + cameraType + ", id=" + cameraId + ", rotation=" + rotation
                + ", size=" + defaultWidth + "x" + defaultHeight + "}";
    }
}
