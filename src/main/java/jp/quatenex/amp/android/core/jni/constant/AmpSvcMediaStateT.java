/*
 * Names the media states by codes 0 to 4, starting with IDLE at 0.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpSvcMediaStateT  {
	AMP_SVC_MST_IDLE(0),
	AMP_SVC_MST_READY(1),
	AMP_SVC_MST_CONNECTED(2),
	AMP_SVC_MST_DISCONNECT(3),
	AMP_SVC_MST_RESERVED(4);
	
	private final int value;
	
	private AmpSvcMediaStateT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Returns null for unmatched codes, so a caller that wants a default such as IDLE must supply
	 * it.
	 */
	public static AmpSvcMediaStateT convertEnum(int v) {
		for(AmpSvcMediaStateT e : AmpSvcMediaStateT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}
}
