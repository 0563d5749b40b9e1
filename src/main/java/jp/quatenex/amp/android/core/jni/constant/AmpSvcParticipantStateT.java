/*
 * Names the participant states by codes 0 to 4, with CONNECTED at 0.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpSvcParticipantStateT {
	AMP_SVC_PST_CONNECTED(0),
	AMP_SVC_PST_DISCONNECTED(1),
	AMP_SVC_PST_KICKEDOUT(2),
	AMP_SVC_PST_NO_MEDIA(3),
	AMP_SVC_PST_RESERVED(4);
	
	private final int value;
	
	private AmpSvcParticipantStateT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Returns null for codes outside 0 to 4 instead of throwing.
	 */
	public static AmpSvcParticipantStateT convertEnum(int v) {
		for(AmpSvcParticipantStateT e : AmpSvcParticipantStateT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}
}
