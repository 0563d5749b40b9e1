/*
 * A VideoIn that also records which kind of video source it represents, and makes subclasses
 * report a stream id and a media stream direction.
 */
package com.linecorp.andromeda.video.in;

import com.linecorp.andromeda.core.session.MediaStream;
import com.linecorp.andromeda.video.VideoPixelFormat;
import com.linecorp.andromeda.video.egl.TextureProducer;
import com.linecorp.andromeda.video.source.VideoSource;

public abstract class TypedVideoIn extends VideoIn {
    private final VideoSource.Type videoSourceType;

    public TypedVideoIn(TextureProducer.SourceType type, VideoPixelFormat format, VideoSource.Type t) {
        super(type, format);
        videoSourceType = t;
    }

    public abstract int getStreamId();

    public abstract MediaStream.Direction getStreamDirection();
}
