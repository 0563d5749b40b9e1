/*
 * Enumerates frame buffer pixel formats with the integer id passed to native code, and converts
 * frame dimensions per format; RGBA leaves them unchanged.
 */
package com.linecorp.andromeda.video;

public enum VideoPixelFormat {

    /**
     * For I420 and NV21 a 640x480 frame converts to 640/2 = 320 wide and 240 + 120 = 360 high;
     * integer division truncates odd sizes.
     */
    I420(3) {
        @Override
        public int convertWidth(int width) {
            return width / 2;
        }

        @Override
        public int convertHeight(int height) {
            return (height / 2) + (height / 4);
        }
    },
    NV21(2) {
        @Override
        public int convertWidth(int width) {
            return width / 2;
        }

        @Override
        public int convertHeight(int height) {
            return (height / 2) + (height / 4);
        }
    },
    RGBA(1);

    public final int id;

    VideoPixelFormat(int id) {
        this.id = id;
    }

    public int convertWidth(int width) {
        return width;
    }

    public int convertHeight(int height) {
        return height;
    }
}
