/*
 * Names the service states by codes 0 to 6 in the order listed, followed by COUNT at 7.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpSvcStateT   {
	AMP_SVC_ST_DEFAULT(0), // default state
	AMP_SVC_ST_IDLE(1),  // idle state
	AMP_SVC_ST_TRY_AUTH(2), // authenticating
	AMP_SVC_ST_TRY_CONNECT(3), // connecting
	AMP_SVC_ST_SERVING(4), // serving
	AMP_SVC_ST_TRY_DISCONNECT(5), // disconnecting
	AMP_SVC_ST_TRY_RELEASE(6), // releasing
	/**
	 * Holds 7, the number of states declared above it, so it stays true only if it is adjusted
	 * when states are added or removed.
	 */
	AMP_SVC_ST_COUNT(7); // service states counter
	
	private final int value;
	
	private AmpSvcStateT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Code 7 converts to COUNT rather than to null, so a caller that treats the result as a real
	 * state must check for it.
	 */
	public static AmpSvcStateT convertEnum(int v) {
		for(AmpSvcStateT e : AmpSvcStateT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
