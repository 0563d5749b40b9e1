/*
 * Carries a shared microphone control for one user: that user's id and whether their microphone is
 * muted, both fixed at construction and printed by toString.
 */
package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

/**
 * Describes event data for a shared microphone control.
 */
@Keep
public class FeatureShareMicEventData {
    public final String userId;
    public final boolean mute;

    @Keep
    public FeatureShareMicEventData(String userId, boolean mute) {
        this.userId = userId;
        this.mute = mute;
    }

    @Override
    public String toString() {
        return "FeatureShareMicEventData{" +
                "userId=" + userId +
                ", mute=" + mute +
                '}';
    }
}
