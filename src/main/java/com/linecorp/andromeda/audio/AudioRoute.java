/*
 * Audio output routes, each with a fixed numeric value. fromId returns the constant whose value
 * matches, or null for an unknown value such as 7.
 */
package com.linecorp.andromeda.audio;

public enum AudioRoute {
    UNDEFINED(0),
    SPEAKER(1),
    HANDSET(2),
    BLUETOOTH(3),
    PLUGGED(4),
    ;

    public final int value;

    AudioRoute(int value) {
        this.value = value;
    }

    public static AudioRoute fromId(int value) {
        final AudioRoute[] audioRoutes = AudioRoute.values();

        for (AudioRoute audioRoute : audioRoutes) {
            if (audioRoute.value == value) {
                return audioRoute;
            }
        }

        return null;
    }
}
