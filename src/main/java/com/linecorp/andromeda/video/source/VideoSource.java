/*
 * Base for video sources of a fixed type; subclasses supply the frame output and the source
 * rotation. Display rotation is the source rotation increased by a stored rotation that starts at
 * 0, and width and height start at -1 with nothing here changing them.
 */
package com.linecorp.andromeda.video.source;

import com.linecorp.andromeda.video.Rotation;
import com.linecorp.andromeda.video.VideoFrameOutput;

public abstract class VideoSource {

    private final VideoSource$Type type;

    private Rotation rotation = Rotation.ORIENTATION_0;
    private int width = -1;
    private int height = -1;

    VideoSource(VideoSource$Type type) {
        this.type = type;
    }

    public final VideoSource$Type getType() {
        return type;
    }

    public abstract VideoFrameOutput getOutput();

    public abstract Rotation getSourceRotation();

    public final Rotation getDisplayRotation() {
        return getSourceRotation().increase(rotation);
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
}
