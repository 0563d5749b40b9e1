/*
 * Orders call states from idle through waiting, offered, connected and service available to
 * disconnected and released, with codes 0 to 6.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpCallEvtCStateT {
    AMP_CALL_ECST_IDLE(0),
    AMP_CALL_ECST_WAIT_ACCEPT(1),
    AMP_CALL_ECST_OFFER_NEWCALL(2),
    AMP_CALL_ECST_CONNECTED(3),
    AMP_CALL_ECST_SERVICE_AVAILABLE(4),
    AMP_CALL_ECST_DISCONNECTED(5),
    AMP_CALL_ECST_RELEASED(6);


    private final int value;

    private AmpCallEvtCStateT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Walks the seven constants in declaration order and returns the match; 3 gives
     * AMP_CALL_ECST_CONNECTED, 9 gives null.
     */
    public static AmpCallEvtCStateT convertEnum(int enumValue) {
        AmpCallEvtCStateT[] values = AmpCallEvtCStateT.class.getEnumConstants();
        for (AmpCallEvtCStateT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
