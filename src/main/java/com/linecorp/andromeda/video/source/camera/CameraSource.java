/*
 * Frame source that feeds a CameraParametersInput from the camera shared through CameraManager.
 * process stores the input, gives it the preview config and asks the manager to open the camera
 * with this object as listener; the callbacks then start or stop the input. release closes the
 * camera only if this source still owns it and detaches the config.
 */
package com.linecorp.andromeda.video.source.camera;

import android.hardware.Camera;

import com.linecorp.andromeda.video.Rotation;
import com.linecorp.andromeda.video.VideoDirection;
import com.linecorp.andromeda.video.in.TypedVideoIn;
import com.linecorp.andromeda.video.in.VideoIn;
import com.linecorp.andromeda.video.source.CameraFrameSource;
import com.linecorp.andromeda.video.source.CameraPreviewConfig;

public final class CameraSource extends CameraFrameSource implements CameraListener {
    private final CameraListener listener2 = this;

    private CameraParametersInput input;

    private final CameraInfo config;
    private final CameraPreviewConfig sourceListener;
    private Rotation rotation;

    public CameraSource(final CameraInfo config, final CameraPreviewConfig listener) {
        this.config = config;
        this.sourceListener = listener;
        rotation = config.getRotation();
    }

    @Override
    protected final boolean process(VideoIn videoIn) {
        if (videoIn instanceof CameraParametersInput) {
            this.input = (CameraParametersInput) videoIn;
            this.input.setListener(sourceListener);

            return CameraManager.getInstance().openCamera(config, listener2);
        }
        return false;
    }

    @Override
    protected final void release() {
        CameraManager.getInstance().closeCamera(config, listener2);
        if (input != null) {
            this.input.setListener((CameraPreviewConfig) null);
        }
    }

    @Override
    protected final TypedVideoIn createState() {
        return new CameraParametersInput();
    }

    @Override
    public final void onCameraOpened(final Camera camera, final CameraInfo cameraInfo) {
        // Example: a FRONT camera starts with VideoDirection.FRONT and the rotation read from
        // config at construction; with no input or a failed start, notifyListener reports it.
        boolean started = false;
        if (input != null) {
            VideoDirection direction;

            switch (cameraInfo.getCameraType()) {
                case FRONT:
                    direction = VideoDirection.FRONT;
                    break;
                case BACK:
                    direction = VideoDirection.BACK;
                    break;
                case EXTERNAL:
                default:
                    direction = VideoDirection.UNKNOWN;
                    break;
            }

            started = input.startCamera(camera, direction, rotation);
        }

        if (!started) {
            // start failed
            notifyListener();
        }
    }

    @Override
    public final void onCameraStopped() {
        // Notifies only when an input was actually stopped.
        if (stopInput()) {
            notifyListener();
        }
    }

    @Override
    public final void onCameraError() {
        // Stops the input without notifying, since CameraHolder then tries to reopen and may call
        // onCameraOpened again.
        stopInput();
    }

    private boolean stopInput() {
        if (input != null) {
            input.stopCamera();
            return true;
        }
        return false;
    }
}
