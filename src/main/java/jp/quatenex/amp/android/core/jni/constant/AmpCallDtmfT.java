/*
 * Names the twelve DTMF keys: digits 0 to 9 carry their own digit as code, star is 10 and sharp is
 * 11.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpCallDtmfT {
    AMP_CALL_DTMF_0(0),
    AMP_CALL_DTMF_1(1),
    AMP_CALL_DTMF_2(2),
    AMP_CALL_DTMF_3(3),
    AMP_CALL_DTMF_4(4),
    AMP_CALL_DTMF_5(5),
    AMP_CALL_DTMF_6(6),
    AMP_CALL_DTMF_7(7),
    AMP_CALL_DTMF_8(8),
    AMP_CALL_DTMF_9(9),
    AMP_CALL_DTMF_STAR(10),
    AMP_CALL_DTMF_SHARP(11);


    private final int value;

    private AmpCallDtmfT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * A code such as 7 yields AMP_CALL_DTMF_7, while 12, or the character code of '*', yields
     * null.
     */
    public static AmpCallDtmfT convertEnum(int enumValue) {
        AmpCallDtmfT[] values = AmpCallDtmfT.class.getEnumConstants();
        for (AmpCallDtmfT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
