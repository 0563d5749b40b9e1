/*
 * Declares mic, speakerphone and recording switches with their getters. It also defines the small
 * value types that carry mute state, PCM samples and per-user audio levels.
 */
package com.linecorp.andromeda;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Collection;

public interface AudioControl {
    boolean isMicMuted();

    void setMicMuted(boolean micMuted);

    boolean isSpeakerphoneOn();

    void setSpeakerphoneOn(boolean speakerphoneOn);

    boolean isRecording();

    void setRecording(boolean recording);

    PcmLevel getPcmLevel();

    class MicMuteEvent {
        public MicMuteEvent(boolean micMuted) {
        }
    }

    class PcmData {

        public PcmData(byte[] data, int length) {
        }
    }

    class PcmLevel {
        /**
         * The list grows past 16 when needed. addUserLevel only appends, so a repeated user id
         * stays as a separate entry.
         */
        public final Collection<UserLevel> userLevels = new ArrayList<>(16);

        @Keep
        public void setLevel(int level) {
        }

        @Keep
        public void addUserLevel(String userId, int level) {
            userLevels.add(new UserLevel(userId, level));
        }
    }

    class UserLevel {
        public final String name;
        public final int level;

        /**
         * The constructor is private, so only code inside AudioControl, such as addUserLevel, can
         * create these.
         */
        private UserLevel(String name, int level) {
            this.name = name;
            this.level = level;
        }
    }
}
