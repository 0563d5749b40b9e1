package jp.quatenex.amp.android.core.jni.constant;

public enum AmpSvcEvtMStateT  {
	/**
	 * READY is 0 here but 1 in AmpSvcMediaStateT, so values of the two enums are not
	 * interchangeable.
	 */
	AMP_SVC_EMST_READY(0),   //!< Media channel is ready
	AMP_SVC_EMST_CONNECTED(1),//!< Media channel is connected
	AMP_SVC_EMST_DISCONNECT(2), //!< Media channel is disconnect
	AMP_SVC_EMST_RELEASED(3),      //!< Media channel is released
	AMP_SVC_EMST_RESERVED(4);
	
	private final int value;
	
	private AmpSvcEvtMStateT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	public static AmpSvcEvtMStateT convertEnum(int v) {
		for(AmpSvcEvtMStateT e : AmpSvcEvtMStateT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}
}
