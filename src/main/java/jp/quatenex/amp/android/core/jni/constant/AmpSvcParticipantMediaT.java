/*
 * Treats participant media as bit flags: AUDIO is 1, and VIDEO is the audio bit with bit 1 also
 * set.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpSvcParticipantMediaT {
	AMP_SUPPORT_MEDIA_AUDIO(0x01),
	/**
	 * Shift binds tighter than or, so this is 1 | (1 << 1) = 3, and AUDIO must stay declared
	 * first.
	 */
	AMP_SUPPORT_MEDIA_VIDEO(AMP_SUPPORT_MEDIA_AUDIO.value | 0x01 << 1);
	
	private final int value;
	
	private AmpSvcParticipantMediaT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Matches only the exact codes 1 and 3; the video bit alone, 2, returns null.
	 */
	public static AmpSvcParticipantMediaT convertEnum(int v) {
		for(AmpSvcParticipantMediaT e : AmpSvcParticipantMediaT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
