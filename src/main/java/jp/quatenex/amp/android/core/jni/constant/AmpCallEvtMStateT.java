/*
 * Gives media states from ready to released the codes 0 to 3, plus a reserved code 4.
 */
package jp.quatenex.amp.android.core.jni.constant;

/**
 * Unlike AmpCallMediaStateT, ready here is 0 rather than 1 and there is no idle constant, so codes
 * of the two enums are not interchangeable.
 */
public enum AmpCallEvtMStateT {
    AMP_CALL_EMST_READY(0),
    AMP_CALL_EMST_CONNECTED(1),
    AMP_CALL_EMST_DISCONNECT(2),
    AMP_CALL_EMST_RELEASED(3),
    AMP_CALL_EMST_RESERVED(4);


    private final int value;

    private AmpCallEvtMStateT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static AmpCallEvtMStateT convertEnum(int enumValue) {
        AmpCallEvtMStateT[] values = AmpCallEvtMStateT.class.getEnumConstants();
        for (AmpCallEvtMStateT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
