/*
 * Lists media states idle 0, ready 1, connected 2, disconnect 3 and reserved 4.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpCallMediaStateT {
    AMP_CALL_MST_IDLE(0),
    AMP_CALL_MST_READY(1),
    AMP_CALL_MST_CONNECTED(2),
    AMP_CALL_MST_DISCONNECT(3),
    AMP_CALL_MST_RESERVED(4);


    private final int value;

    private AmpCallMediaStateT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Connected is 2 here but 1 in AmpCallEvtMStateT, so convert each code with the enum it came
     * from.
     */
    public static AmpCallMediaStateT convertEnum(int enumValue) {
        AmpCallMediaStateT[] values = AmpCallMediaStateT.class.getEnumConstants();
        for (AmpCallMediaStateT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
