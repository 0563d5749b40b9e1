/*
 * Selects which call property is read, with codes 0 to 11 covering video send states, media
 * capability, quality, state, duration, domain, monitor info and remote name.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpCallGetT {
    AMP_CALL_GET_REM_VID_SEND_STATE(0),
    AMP_CALL_GET_LOC_VID_SEND_STATE(1),
    AMP_CALL_GET_REM_MEDIA_CAP(2),
    AMP_CALL_GET_CALL_QUALITY(3),
    AMP_CALL_GET_CALL_STATE(4),
    AMP_CALL_GET_CALL_DURATION(5),
    AMP_CALL_GET_UINFO_DOMAIN(6),
    AMP_CALL_GET_MON_INFO_VID(7),
    AMP_CALL_GET_MON_INFO_AUD(8),
    AMP_CALL_GET_MON_INFO_MED(9),
    AMP_CALL_GET_REM_NAME(10),
    AMP_CALL_GET_REM_DOMAIN(11);


    private final int value;

    private AmpCallGetT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Codes map one to one, so 10 gives AMP_CALL_GET_REM_NAME; anything outside 0 to 11 gives
     * null.
     */
    public static AmpCallGetT convertEnum(int enumValue) {
        AmpCallGetT[] values = AmpCallGetT.class.getEnumConstants();
        for (AmpCallGetT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
