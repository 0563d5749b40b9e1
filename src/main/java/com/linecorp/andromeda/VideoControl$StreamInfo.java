package com.linecorp.andromeda;

import android.support.annotation.Keep;

import com.linecorp.andromeda.video.Rotation;

/**
 * Stores the raw size plus rotation. The getters swap width and height for quarter-turn rotations,
 * so a stored width may differ from getWidth().
 */
public class VideoControl$StreamInfo {
    @Keep private int width;
    @Keep private int height;
    @Keep private int rotation;

    /**
     * All zeros, so both getters return 0 whatever the rotation.
     */
    public VideoControl$StreamInfo() {
        this(0, 0, 0);
    }

    public VideoControl$StreamInfo(final int width, final int height, final int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /**
     * Local or remote stream width, depending on which stream this {@code StreamInfo}
     * represents.
     *
     * @return the stream width (picture width).
     */
    public final int getWidth() {
        // 90 or 270 swaps the axes: 640x480 at 90 reports width 480 and height 640. Any other
        // result, including the default branch, keeps the stored order.
        switch (Rotation.fromNormalized(rotation)) {
            case ORIENTATION_0:
            case ORIENTATION_180:
            default:
                return width;
            case ORIENTATION_90:
            case ORIENTATION_270:
                return height;
        }
    }

    /**
     * Local or remote stream height, depending on which stream this {@code StreamInfo}
     * represents.
     *
     * @return the stream height (picture height).
     */
    public final int getHeight() {
        switch (Rotation.fromNormalized(rotation)) {
            case ORIENTATION_0:
            case ORIENTATION_180:
            default:
                return height;
            case ORIENTATION_90:
            case ORIENTATION_270:
                return width;
        }
    }

    @Override
    public String toString() {
        return "w=" + getWidth() + ", h=" + getHeight();
    }
}
