/*
 * Base for frame outputs. It fixes the pixel format when the object is built and creates one
 * TextureConsumer for that format, which subclasses then attach to their own surfaces and
 * configure.
 */
package com.linecorp.andromeda.video.out;

import android.support.annotation.NonNull;

import com.linecorp.andromeda.video.VideoPixelFormat;
import com.linecorp.andromeda.video.egl.TextureConsumer;

@SuppressWarnings("unused")
public abstract class FrameOutBase {
    private final VideoPixelFormat format;
    private final TextureConsumer textureConsumer;

    //////////////////////////////////////// Public Methods ////////////////////////////////////////
    // Setting //
    public FrameOutBase(@NonNull final VideoPixelFormat format) {
        this.format = format;
        // Created once from the same format and never replaced, so every getTextureConsumer call
        // reaches this one instance.
        this.textureConsumer = new TextureConsumer(format);
    }

    // Getter //
    @NonNull
    public final VideoPixelFormat getFormat() {
        return format;
    }
    
    @NonNull
    public final TextureConsumer getTextureConsumer() {
        return textureConsumer;
    }
}
