/*
 * Names the service commands by integer codes 0 to 6; getValue exports a code and convertEnum maps
 * it back.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpSvcCmdT   {
	AMP_SVC_CMD_CONNECT(0),
	AMP_SVC_CMD_DISCONNECT(1),
	AMP_SVC_CMD_SET_VID_SEND_STATE(2),
	AMP_SVC_CMD_REQ_PARTI_VIDEO(3),
	AMP_SVC_CMD_VIDEO_START(4),
	AMP_SVC_CMD_VIDEO_END(5),
	AMP_SVC_CMD_SEND_APP_STR_DATA(6);
	
	private final int value;
	
    private AmpSvcCmdT(final int value) { this.value = value; }
    public final int getValue() { return value; }

	/**
	 * Returns null for unknown codes such as 7 or -1.
	 */
	public static AmpSvcCmdT convertEnum(int v) {
		for(AmpSvcCmdT e : AmpSvcCmdT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}
}
