/*
 * Decodes two integers into a video send state. changed marks which flags changed in this event,
 * and value holds their current state; both are read through the same bit masks.
 */
package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

/**
 * Describes event data for the video send state.
 */
@Keep
public class VideoSendStateEventData {
    /**
     * Bit 0 is pause and bit 1 is block. For example, changed 2 with value 3 means only the block
     * state changed, and the video is now both paused and blocked.
     */
    private static final int PAUSE = 0x01;
    private static final int BLOCK = 0x02;
    private final int changed;
    private final int value;

    @Keep
    public VideoSendStateEventData(int changed, int val) {
        this.changed = changed;
        this.value = val;
    }

    public boolean isBlockStateChanged() {
        return (changed & BLOCK) != 0;
    }

    public boolean isBlocked() {
        return (value & BLOCK) != 0;
    }

    public boolean isPauseStateChanged() {
        return (changed & PAUSE) != 0;
    }

    public boolean isPaused() {
        return (value & PAUSE) != 0;
    }


    @Override
    public String toString() {
        return "VideoSendStateEventData{" +
                "isPaused=" + isPaused() +
                ", isBlocked=" + isBlocked() +
                '}';
    }
}
