/*
 * Holds one raw video frame: its pixel width and height, rotation, byte size, pixel bytes and
 * pixel format. The format is decoded from an integer code once, in the constructor, and the
 * getters return the stored fields. The data array is kept as given, not copied. @Keep stops code
 * shrinking from removing the class or its constructor.
 */
package com.linecorp.andromeda.video;

import androidx.annotation.Keep;

@Keep
public class RenderRawFrame {
    /**
     * video pixel format.
     */
    public enum VideoFormat {
        I420,
        ABGR,
        NV21,
        MJPEG,
        UNKNOWN;

        /**
         * Maps codes 0 to 3 to I420, ABGR, NV21 and MJPEG. Any other value, such as 7 or -1,
         * returns UNKNOWN instead of throwing.
         */
        public static VideoFormat from(int v) {
            switch (v) {
                case 0: return I420;
                case 1: return ABGR;
                case 2: return NV21;
                case 3: return MJPEG;
            }
            return UNKNOWN;
        }
    }

    private final long width;
    private final long height;
    private final int rotation;
    private final long size;
    private final byte[] data;
    private final VideoFormat videoFormat;

    @Keep
    public RenderRawFrame(long width, long height, int rotation, long size, byte[] data, int videoFormat) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.size = size;
        this.data = data;
        // A frame built with an unrecognized code reports UNKNOWN from getVideoFormat.
        this.videoFormat = VideoFormat.from(videoFormat);
    }

    public byte[] getData() {
        return data;
    }

    public long getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    public long getSize() {
        return size;
    }

    public VideoFormat getVideoFormat() {
        return videoFormat;
    }

    public long getWidth() {
        return width;
    }
}
