package com.linecorp.andromeda.render.common;

/**
 * Whether the render engine flips a frame: not at all, or on both axes as the frame's source
 * asks. The ids are passed to native code.
 */
public enum RenderFlipType {
    NONE(0),
    XYbySource(1);

    public final int id;

    RenderFlipType(int id) {
        this.id = id;
    }
}
