package com.linecorp.andromeda.render.common;

/**
 * Where a render producer takes its frames from: raw frame data pushed from native code, or a GL
 * texture (always RGBA). The ids are passed to native code, as in TextureProducer.SourceType.
 */
public enum RenderSourceType {
    NATIVE_RAW_DATA(1),
    TEXTURE(2);

    public final int id;

    RenderSourceType(int id) {
        this.id = id;
    }
}
