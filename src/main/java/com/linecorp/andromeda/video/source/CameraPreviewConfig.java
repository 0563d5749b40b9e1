/*
 * Interface for applying camera parameters and reading back the chosen preview size, fps range and
 * focus mode.
 */
package com.linecorp.andromeda.video.source;

import android.hardware.Camera;

public interface CameraPreviewConfig {
    void applyParameters(Camera.Parameters parameters);

    int getMaxFps();

    Integer getMinFps();

    String getFocusMode();

    int getPreviewHeight();

    int getPreviewWidth();
}
