/*
 * Chooses the AEC setting: off (0), MIO (1) or KIT (2).
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpManAecSwitchT {
    AMP_MAN_AEC_SW_OFF(0),
    AMP_MAN_AEC_SW_MIO(1),
    AMP_MAN_AEC_SW_KIT(2);


    private final int value;

    private AmpManAecSwitchT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Codes outside 0 to 2 return null, so an unknown setting is not silently read as off.
     */
    public static AmpManAecSwitchT convertEnum(int enumValue) {
        AmpManAecSwitchT[] values = AmpManAecSwitchT.class.getEnumConstants();
        for (AmpManAecSwitchT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
