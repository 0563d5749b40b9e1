/*
 * Callback that receives each unprocessed frame buffer with its pixel format, size, rotation and
 * direction, as delivered by VideoIn.processFrame.
 */
package com.linecorp.andromeda.video.in;

import com.linecorp.andromeda.video.Rotation;
import com.linecorp.andromeda.video.VideoDirection;
import com.linecorp.andromeda.video.VideoPixelFormat;

public interface RawFrameListener {
    /**
     * 원본 프레임 데이터를 전달
     * @param src 원본
     */
    void onFrame(final byte[] src, VideoPixelFormat format, int width, int height, Rotation rotation, VideoDirection direction);
}
