/*
 * Tags a call protocol as tiny (0), standard (1) or reserved (2).
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpCallProtocolT {
    AMP_CALL_PROTO_TINY(0),
    AMP_CALL_PROTO_STD(1),
    AMP_CALL_PROTO_RESERVED(2),
;


    private final int value;

    private AmpCallProtocolT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Returns null for codes above 2, so a code of 3 is not read as reserved.
     */
    public static AmpCallProtocolT convertEnum(int enumValue) {
        AmpCallProtocolT[] values = AmpCallProtocolT.class.getEnumConstants();
        for (AmpCallProtocolT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
