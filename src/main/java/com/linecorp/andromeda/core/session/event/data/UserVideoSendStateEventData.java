/*
 * Adds a user id to the pause and block send-state bit flags decoded by VideoSendStateEventData,
 * passing changed and val straight to the parent constructor.
 */
package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

/**
 * Describes event data for the video send state of a user.
 */
@Keep
public class UserVideoSendStateEventData extends VideoSendStateEventData {
    public final String id;

    @Keep
    public UserVideoSendStateEventData(String id, int changed, int val) {
        super(changed, val);
        this.id = id;
    }


    @Override
    public String toString() {
        // Prints the current paused and blocked values, but not which of them changed.
        return "UserVideoSendStateEventData{" +
                "id='" + id + '\'' +
                ", isPaused=" + isPaused() +
                ", isBlocked=" + isBlocked() +
                '}';
    }
}
