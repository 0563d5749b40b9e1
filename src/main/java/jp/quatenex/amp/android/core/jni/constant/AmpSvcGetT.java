package jp.quatenex.amp.android.core.jni.constant;

public enum AmpSvcGetT {
	AMP_SVC_GET_MIC_MUTE_STATE(0), //!< Mic MUTE state
	AMP_SVC_GET_CALL_QUALITY(1),   //!< Call quality
	AMP_SVC_GET_SVC_STATE(2),    //!< Svc state
	AMP_SVC_GET_CALL_DURATION(3), //!< Returns the call duration
	AMP_SVC_GET_UINFO_DOMAIN(4),   //!< Returns uinfo domain
	AMP_SVC_GET_MON_INFO_VID_TX(5),  //!< Video TX monitoring info
	AMP_SVC_GET_LOC_VID_SEND_STATE(6), //!< Returns local video send state
	AMP_SVC_GET_PARTICIPANTS_INFO(7),  //!< Return participants
	AMP_SVC_GET_VID_MAX_WINDOW(8),    //!< Return VID_MAX_WIN property
	/**
	 * A new constant needs a value not already used, since lookup returns the first match.
	 */
	AMP_SVC_GET_VID_PART_LAYER_DESC(9);    //!< Return VID_PART_LAYER_DESC property
	
	private final int value;
	
	private AmpSvcGetT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Values run 0 to 9 without gaps. Anything outside that range yields null.
	 */
	public static AmpSvcGetT convertEnum(int v) {
		for(AmpSvcGetT e : AmpSvcGetT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
