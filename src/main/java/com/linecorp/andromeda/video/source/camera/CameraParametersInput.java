/*
 * Camera input that applies a CameraPreviewConfig to the camera parameters and asks for raw NV21
 * preview frames.
 */
package com.linecorp.andromeda.video.source.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.text.TextUtils;

import com.linecorp.andromeda.core.session.MediaStream;
import com.linecorp.andromeda.video.egl.TextureProducer;
import com.linecorp.andromeda.video.in.CameraIn;
import com.linecorp.andromeda.video.source.CameraPreviewConfig;

final class CameraParametersInput extends CameraIn {
    private CameraPreviewConfig listener;

    CameraParametersInput() {
        super(TextureProducer.SourceType.RAW_DATA);

    }

    public final void setListener(final CameraPreviewConfig listener) {
        this.listener = listener;
    }

    @Override
    protected final boolean applyParameters(Camera.Parameters parameters) {
        try {
            if (listener != null) {
                listener.applyParameters(parameters);
                parameters.setPreviewSize(listener.getPreviewWidth(), listener.getPreviewHeight());
                parameters.setPreviewFormat(ImageFormat.NV21);

                // fixed fps
                if (listener.getMinFps() == null) {
                    parameters.setPreviewFrameRate(listener.getMaxFps());
                } else {
                    // range fps
                    parameters.setPreviewFpsRange(listener.getMinFps(), listener.getMaxFps());
                }

                // A null or empty focus mode keeps whatever the parameters already hold.
                if (!TextUtils.isEmpty(listener.getFocusMode())) {
                    parameters.setFocusMode(listener.getFocusMode());
                }
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    @Override
    public final MediaStream.Direction onFrameReady() {
        return MediaStream.Direction.TXRX;
    }

    @Override
    public final int notifyOuts() {
        // Reports the config's maximum fps, or 0 when no config is set.
        if (listener != null) {
            return listener.getMaxFps();
        }
        return 0;
    }
}
