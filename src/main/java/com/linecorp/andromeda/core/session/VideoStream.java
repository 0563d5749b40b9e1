/*
 * Creates a video media stream by having the native registry build one, with or without NAL unit
 * delivery, and passing it to MediaStream as Type.VIDEO.
 */
package com.linecorp.andromeda.core.session;

import session.jni.NativeRegistry;

public class VideoStream extends MediaStream {
    /**
     * Ids don't follow declaration order (RGBA is 1, NV21 is 2), so use id rather than ordinal().
     */
    public enum PixelFormat {
        I420(0),
        NV21(2),
        RGBA(1);

        public final int id;

        PixelFormat(final int id) {
            this.id = id;
        }
    }

    public VideoStream(boolean shouldReceiveNALUnitStream) {
        super(Type.VIDEO, NativeRegistry.get().instance.createVideoStream(VideoStream.class, shouldReceiveNALUnitStream));
    }
}
