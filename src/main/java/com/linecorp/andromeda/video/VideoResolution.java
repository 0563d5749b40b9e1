/*
 * Named video sizes, each with a nominal width and height plus a source capture size. Only HD
 * differs: it is nominally 1280x960 but captures at 1280x720.
 */
package com.linecorp.andromeda.video;

/**
 * video resolution.
 */
public enum VideoResolution {
    QCIF(176, 144, 176, 144),
    QVGA(320, 240, 320, 240),
    VGA(640, 480, 640, 480),
    HD(1280, 960, 1280, 720);

    public final int width, height;
    public final int sourceWidth, sourceHeight;

    VideoResolution(int width, int height, int sourceWidth, int sourceHeight) {
        this.width = width;
        this.height = height;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
    }
}
