/*
 * Declares enabling, muting, and mute and speaker-state queries for call media.
 */
package com.linecorp.andromeda;

public interface MediaControl {

    boolean setEnabled(boolean enable);

    void setMuted(boolean mute);

    boolean isMuted();

    boolean isSpeakerOn();

}
