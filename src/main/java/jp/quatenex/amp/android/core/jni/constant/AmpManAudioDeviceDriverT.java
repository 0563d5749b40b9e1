/*
 * Picks the audio device driver: default (0), OpenSL (1) or reserved (2).
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpManAudioDeviceDriverT {
    AMP_MAN_ADD_DEFAULT(0),
    AMP_MAN_ADD_OPENSL(1),
    AMP_MAN_ADD_RESERVED(2);


    private final int value;

    private AmpManAudioDeviceDriverT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * A linear scan of three constants; 3 or a negative code yields null, and reserved comes back
     * only for exactly 2.
     */
    public static AmpManAudioDeviceDriverT convertEnum(int enumValue) {
        AmpManAudioDeviceDriverT[] values = AmpManAudioDeviceDriverT.class.getEnumConstants();
        for (AmpManAudioDeviceDriverT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
