/*
 * Chooses preview size, fps range and focus mode from the camera's supported Camera.Parameters,
 * bounded by the owning CameraSource's default and forced sizes. applyParameters must run before
 * the getters; until then the preview size reads 0x0. Preview sizes prefer an entry of
 * CameraSource.RESOLUTIONS, in that array's order, and otherwise the 16-aligned size with the
 * nearest area.
 */
package com.linecorp.andromeda.video.source;

import android.hardware.Camera;

import com.linecorp.andromeda.video.VideoManager$SupportResolution;

import java.util.ArrayList;
import java.util.List;

final class CameraPreviewConfigurator implements CameraPreviewConfig {
    private String focusMode;
    private int maxFps;
    private int minFps;
    private int previewHeight;
    private int previewWidth;
    private CameraSource source;

    CameraPreviewConfigurator(CameraSource cameraSource, byte ignored) {
        this(cameraSource);
    }

    private CameraPreviewConfigurator(CameraSource cameraSource) {
        this.source = cameraSource;
        // Values of -1 mean "not chosen"; getMinFps reports -1 as null.
        this.maxFps = -1;
        this.minFps = -1;
        this.focusMode = null;
        this.previewWidth = 0;
        this.previewHeight = 0;
    }

    @Override
    public final void applyParameters(Camera.Parameters parameters) {
        // Every call starts again from unset values, so results from an earlier call never carry
        // over; with no supported sizes the preview stays -1x-1.
        this.maxFps = -1;
        this.minFps = -1;
        this.focusMode = null;
        this.previewWidth = -1;
        this.previewHeight = -1;
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        if (supportedPreviewSizes != null && supportedPreviewSizes.size() > 0) {
            int width = this.source.defaultWidth;
            int height = this.source.defaultHeight;
            // A default equal to the HD resolution's width or height sets the bound to 1280 or 720
            // respectively.
            if (width == VideoManager$SupportResolution.HD.width) {
                width = 1280;
            }
            if (height == VideoManager$SupportResolution.HD.height) {
                height = 720;
            }
            // A forced dimension can only lower the bound, never raise it.
            if (this.source.getForcedWidth() != -1) {
                width = Math.min(this.source.getForcedWidth(), width);
            }
            if (this.source.getForcedHeight() != -1) {
                height = Math.min(this.source.getForcedHeight(), height);
            }
            List<Camera.Size> arrayList = new ArrayList<>(supportedPreviewSizes.size());
            for (Camera.Size size : supportedPreviewSizes) {
                // Only sizes within the bound in both dimensions are candidates for the standard
                // sizes.
                if (size.width <= width && size.height <= height) {
                    arrayList.add(size);
                }
            }
            // The first RESOLUTIONS entry present among the candidates wins, e.g. both 640x480 and
            // 320x240 available gives index 1.
            int index = findStandardSize(arrayList);
            if (index >= 0) {
                this.previewWidth = CameraSource.RESOLUTIONS[index][0];
                this.previewHeight = CameraSource.RESOLUTIONS[index][1];
            } else {
                // The fallback searches the full supported list, not the bounded one; e.g. bound
                // 800x600 with 1920x1080, 960x544 and 176x144 supported: no standard match, and
                // 960x544 has the nearest area (diff 42240). If no size is 16-aligned the preview
                // stays -1x-1.
                Camera.Size size = findClosestSize(supportedPreviewSizes, width, height);
                if (size != null) {
                    this.previewWidth = size.width;
                    this.previewHeight = size.height;
                }
            }
        }
        // The fps range is chosen independently of the size and focus choices.
        updateFpsRange(parameters);
        this.focusMode = null;
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        if (supportedFocusModes != null) {
            // Continuous-video focus is preferred over continuous-picture; if neither is supported
            // the mode stays null.
            if (supportedFocusModes.contains("continuous-video")) {
                this.focusMode = "continuous-video";
                return;
            }
            if (supportedFocusModes.contains("continuous-picture")) {
                this.focusMode = "continuous-picture";
            }
        }
    }

    @Override
    public final int getPreviewWidth() {
        return this.previewWidth;
    }

    @Override
    public final int getPreviewHeight() {
        return this.previewHeight;
    }

    @Override
    public final Integer getMinFps() {
        // Null is returned when no fps range was available and only the frame-rate list was used.
        return this.minFps == -1 ? null : Integer.valueOf(this.minFps);
    }

    @Override
    public final int getMaxFps() {
        return this.maxFps;
    }

    @Override
    public final String getFocusMode() {
        return this.focusMode;
    }

    /**
     * The outer loop is over RESOLUTIONS, so priority follows that array's order, not the list's.
     */
    private static int findStandardSize(List<Camera.Size> list) {
        int length = CameraSource.RESOLUTIONS.length;
        for (int i = 0; i < length; i++) {
            int i2 = CameraSource.RESOLUTIONS[i][0];
            int i3 = CameraSource.RESOLUTIONS[i][1];
            for (Camera.Size size : list) {
                if (size.width == i2 && size.height == i3) {
                    return i;
                }
            }
        }
        return -1;
    }

    // Picks the 16-aligned size whose area is nearest to width * height.
    private static Camera.Size findClosestSize(List<Camera.Size> list, int width, int height) {
        Camera.Size closest = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : list) {
            int sizeWidth = size.width;
            int sizeHeight = size.height;
            // Only sizes whose width and height are both multiples of 16 are considered; ties keep
            // the earlier size.
            if (sizeWidth % 16 == 0 && sizeHeight % 16 == 0) {
                int diff = Math.abs(sizeWidth * sizeHeight - width * height);
                if (diff < bestDiff) {
                    closest = size;
                    bestDiff = diff;
                }
            }
        }
        return closest;
    }

    private void updateFpsRange(Camera.Parameters parameters) {
        List<int[]> supportedPreviewFpsRange = parameters.getSupportedPreviewFpsRange();
        if (supportedPreviewFpsRange != null && supportedPreviewFpsRange.size() > 0) {
            this.minFps = -1;
            this.maxFps = -1;
            for (int[] range : supportedPreviewFpsRange) {
                int rangeMax;
                int rangeMin;
                // Ranges given high-to-low are swapped before comparing.
                if (range[0] > range[1]) {
                    rangeMax = range[0];
                    rangeMin = range[1];
                } else {
                    rangeMax = range[1];
                    rangeMin = range[0];
                }
                // The range with the highest maximum wins and supplies the minimum; on equal
                // maxima the first wins, e.g. [15000,30000] then [30000,30000] gives min 15000,
                // max 30000.
                if (this.maxFps < rangeMax) {
                    this.maxFps = rangeMax;
                    this.minFps = rangeMin;
                }
            }
            return;
        }
        // With no fps ranges, the maximum is the highest listed frame rate but at least 15, and no
        // minimum is set.
        List<Integer> supportedPreviewFrameRates = parameters.getSupportedPreviewFrameRates();
        this.minFps = -1;
        this.maxFps = 15;
        for (Integer frameRate : supportedPreviewFrameRates) {
            this.maxFps = Math.max(this.maxFps, frameRate.intValue());
        }
    }
}
