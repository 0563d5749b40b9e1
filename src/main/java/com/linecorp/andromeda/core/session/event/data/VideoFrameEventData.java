package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

import com.linecorp.andromeda.video.VideoType;

/**
 * Describes event data for a video frame.
 */
@Keep
public final class VideoFrameEventData {
    /**
     * Bit flags within changed; both can be set in the same event.
     */
    private static final int EVENT_SIZE = 1;
    private static final int EVENT_SOURCE = 2;

    public final int width;
    public final int height;
    /**
     * The user ID associated with the video frame.
     */
    public final String userId;
    /**
     * The ID of the device associated with the video frame.
     */
    public final int deviceId;
    /**
     * The type of the video device.
     */
    public final VideoType deviceType;
    private final int changed;

    @Keep
    public VideoFrameEventData(int changed, int width, int height, int deviceId, int deviceType, String userId) {
        // changed is a bit mask: 1 means size changed, 2 means source changed, 3 means both, and 0
        // means neither.
        this.changed = changed;
        this.width = width;
        this.height = height;
        this.deviceId = deviceId;
        this.deviceType = VideoType.fromId(deviceType);
        this.userId = userId;
    }

    public boolean isSizeChanged() {
        // Reads only bit 0x1; any other bits in changed are ignored here.
        return (changed & EVENT_SIZE) != 0;
    }

    public boolean isSourceChanged() {
        return (changed & EVENT_SOURCE) != 0;
    }

    /**
     * Prints the raw changed mask rather than the decoded flags.
     */
    @Override
    public String toString() {
        return "VideoFrameEventData{" +
                "width=" + width +
                ", height=" + height +
                ", userId='" + userId + '\'' +
                ", deviceId=" + deviceId +
                ", deviceType=" + deviceType +
                ", changed=" + changed +
                '}';
    }
}
