/*
 * Names the three service types by codes 0 to 2: normal, live sender and live receiver.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpSvcType {
	AMP_SVC_TYPE_NORMAL(0),
	AMP_SVC_TYPE_LIVE_SENDER(1),
	AMP_SVC_TYPE_LIVE_RECEIVER(2);
	
	private final int value;
	
	private AmpSvcType(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	// Unknown values fall back to the normal service type
	public static AmpSvcType convertEnum(int v) {
		// Never returns null; code 0 and any unmatched code, e.g. 9, both give
		// AMP_SVC_TYPE_NORMAL, so the result cannot tell the two apart.
		for(AmpSvcType e : AmpSvcType.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return AMP_SVC_TYPE_NORMAL;
	}

}
