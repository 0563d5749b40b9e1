package jp.quatenex.amp.android.core.jni.constant;

/**
 * Numbered 0 to 6 in declaration order. getValue exposes that number, not the ordinal.
 */
public enum AmpCallEventT {
    AMP_CALL_EVT_STATE(0),          // event of change call state
    AMP_CALL_EVT_MEDIA(1),          // event of change media state
    AMP_CALL_EVT_EXCEPTION(2),      // exception event
    AMP_CALL_EVT_SERV_CONN_UNSTABLE(3), // service connection network status
    AMP_CALL_EVT_REM_VID_CHANGED_SEND_STATE(4), // remote changed its video send state
    AMP_CALL_EVT_VID_FRAME_FIRST(5), // notify first video frame
    AMP_CALL_EVT_CHANGED_REGISTRAR(6), // notify changed registrar
    ;

    private final int value;

    private AmpCallEventT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Numbers outside 0 to 6 give null, so an event type not listed here reaches callers as null
     * rather than as an exception.
     */
    public static AmpCallEventT convertEnum(int enumValue) {
        AmpCallEventT[] values = AmpCallEventT.class.getEnumConstants();
        for (AmpCallEventT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
