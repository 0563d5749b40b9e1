/*
 * Camera video source that pairs a CameraInfo with a CameraCaptureSource built around a
 * CameraPreviewConfigurator. The configurator reads this source's default and forced sizes and
 * RESOLUTIONS when choosing a preview size; rotation is taken from the camera.
 */
package com.linecorp.andromeda.video.source;

import com.linecorp.andromeda.video.Rotation;
import com.linecorp.andromeda.video.VideoComponent;
import com.linecorp.andromeda.video.source.camera.CameraCaptureSource;
import com.linecorp.andromeda.video.source.camera.CameraInfo;

public final class CameraSource extends VideoSource {
    /**
     * Standard preview sizes as {width, height}, in order of preference.
     */
    static final int[][] RESOLUTIONS = new int[][]{new int[]{1280, 720}, new int[]{640, 480}, new int[]{320, 240}};
    final int defaultHeight;
    final int defaultWidth;
    private final CameraInfo camera;
    private final CameraFrameSource frameSource;

    public CameraSource(CameraInfo cameraInfo) {
        super(SourceType.CAMERA);
        this.camera = cameraInfo;
        // The configurator keeps this source and reads defaultWidth and defaultHeight only when
        // applyParameters runs, not while it is constructed.
        this.frameSource = new CameraCaptureSource(cameraInfo, new CameraPreviewConfigurator(this, (byte) 0));
        this.defaultWidth = cameraInfo.getDefaultWidth();
        this.defaultHeight = cameraInfo.getDefaultHeight();
    }

    public final CameraInfo getCamera() {
        return this.camera;
    }

    @Override
    public final VideoComponent getFrameSource() {
        return this.frameSource;
    }

    @Override
    public final Rotation getSensorRotation() {
        return this.camera.getRotation();
    }
}
