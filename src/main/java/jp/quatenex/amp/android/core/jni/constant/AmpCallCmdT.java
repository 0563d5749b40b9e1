/*
 * Numbers call commands 0 through 8, from placing and accepting calls to DTMF and video control,
 * and turns a code back into its constant with convertEnum.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpCallCmdT {
    AMP_CALL_CMD_MAKE_CALL(0),
    AMP_CALL_CMD_ACCEPT_AUD_CALL(1),
    AMP_CALL_CMD_ACCEPT_VID_CALL(2),
    AMP_CALL_CMD_DISCONNECT_CALL(3),
    AMP_CALL_CMD_VIDEO_START(4),
    AMP_CALL_CMD_VIDEO_END(5),
    AMP_CALL_CMD_SEND_DTMF(6),
    AMP_CALL_CMD_SET_VID_SEND_STATE(7),
    AMP_CALL_CMD_VIDEO_BR_CONTROL_RX(8);


    private final int value;

    private AmpCallCmdT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Linear scan over the nine constants; a code above 8 or below 0 returns null, so the result
     * must be null-checked.
     */
    public static AmpCallCmdT convertEnum(int enumValue) {
        AmpCallCmdT[] values = AmpCallCmdT.class.getEnumConstants();
        for (AmpCallCmdT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
