/*
 * Names the service kinds by codes 0 to 3, with NONE at 0.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpSvcKindT {
	AMP_SVC_KIND_NONE(0),
	AMP_SVC_KIND_ONAIR(1),
	AMP_SVC_KIND_CONF(2),
	AMP_SVC_KIND_RESERVED(3);
	
	private final int value;
	
	private AmpSvcKindT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Returns null for any code outside 0 to 3, not NONE.
	 */
	public static AmpSvcKindT convertEnum(int v) {
		for(AmpSvcKindT e : AmpSvcKindT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
