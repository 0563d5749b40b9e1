/*
 * Lists the output routes with fixed int codes. convertEnum maps a code back by scanning every
 * constant and returns null when none matches.
 */
package jp.quatenex.amp.android.core.audio;

public enum AmpAudioRoute {
    UNDEFINED(0),
    SPEAKER(1),
    HANDSET(2),
    BLUETOOTH(3),
    PLUGGED(4);

    private final int value;
    private AmpAudioRoute(int value) {
        this.value = value;
    }
    public final int getValue() {
        return value;
    }

    public static AmpAudioRoute convertEnum(int audioRouteValue) {
        for (AmpAudioRoute audioRoute : AmpAudioRoute.class.getEnumConstants()) {
            if (audioRoute.value == audioRouteValue){
                return audioRoute;
            }
        }
        return null;
    }
}
