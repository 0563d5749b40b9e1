/*
 * Names the video request actions by codes 0 to 2, mapped both ways by getValue and convertEnum.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpSvcRequestVideoT {
	AMP_SVC_REQV_CONNECT(0),
	AMP_SVC_REQV_DISCONNECT(1),
	AMP_SVC_REQV_UPDATE(2);
	
	private final int value;
	
	private AmpSvcRequestVideoT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Returns null for any code other than 0, 1 and 2.
	 */
	public static AmpSvcRequestVideoT convertEnum(int v) {
		for(AmpSvcRequestVideoT e : AmpSvcRequestVideoT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
