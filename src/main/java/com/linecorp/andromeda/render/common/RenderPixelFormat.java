/*
 * Names three pixel layouts by numeric id and gives width and height transforms for each. RGBA
 * keeps sizes unchanged, while I420 and NV21 override both methods.
 */
package com.linecorp.andromeda.render.common;

public enum RenderPixelFormat {

    I420(0x03) {
        @Override
        public int convertHeight(int height) {
            // Example: 640x480 becomes 320x360, and 320*360*4 equals 640*480*3/2, the byte count
            // of a 4:2:0 frame.
            return height / 2 + height / 4;
        }

        @Override
        public int convertWidth(int width) {
            return width / 2;
        }
    },
    NV21(0x02) {
        @Override
        public int convertHeight(int height) {
            return height / 2 + height / 4;
        }

        @Override
        public int convertWidth(int width) {
            return width / 2;
        }
    },
    RGBA(0x01);

    public final int id;


    /*
     *** id
     */
    public static RenderPixelFormat fromId(int id) {
        switch (id) {
            case 0x01:
                return RGBA;
            case 0x02:
                return NV21;
            case 0x03:
                return I420;

        }

        // Any other id, such as 0 or 4, yields null, so callers must check the result.
        return null;
    }

    RenderPixelFormat(int id) {
        this.id = id;
    }


    /*
     *** utility
     */
    public int convertHeight(int height) {
        return height;
    }

    public int convertWidth(int width) {
        return width;
    }

}
