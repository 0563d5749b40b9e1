/*
 * Service state codes are not contiguous: the sums as written give 0, 1, 3, 4, 5, 10 and 11.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpSvcEvtSStateT {
	AMP_SVC_ESST_READY(0),
	AMP_SVC_ESST_CONNECTED(1),
	AMP_SVC_ESST_SERVICE_AVAILABLE(2 + 1),
	AMP_SVC_ESST_DISCONNECTED(3 + 1),
	AMP_SVC_ESST_RELEASED(4 + 1),
	AMP_SVC_ESST_RETRYING(9 + 1),
	AMP_SVC_ESST_RESERVED(11);
	
	private final int value;
	
	private AmpSvcEvtSStateT(final int val) { this.value = val; }
	public final int getValue() { return value; }
	
	/**
	 * Codes in the gaps, 2 and 6 through 9, match nothing and return null, as do codes above 11.
	 */
	public static AmpSvcEvtSStateT convertEnum(int v) {
		for(AmpSvcEvtSStateT e : AmpSvcEvtSStateT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
