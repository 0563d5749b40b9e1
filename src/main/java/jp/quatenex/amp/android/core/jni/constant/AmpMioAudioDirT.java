/*
 * Pairs each audio direction with an integer code, read by getValue and reversed by convertEnum.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpMioAudioDirT {

    AMP_MIO_AUDIO_DIR_UNDEF(0),  // !< Undefined direction
    AMP_MIO_AUDIO_DIR_READ(1),  // !< Audio capture source
    AMP_MIO_AUDIO_DIR_WRITE(2);  // !< Audio playback sink

	private final int value;
	
	private AmpMioAudioDirT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Scans the constants in declaration order; an unmatched code such as 3 or -1 yields null, so
	 * callers must check before use.
	 */
	public static AmpMioAudioDirT convertEnum(int v) {
		for(AmpMioAudioDirT e : AmpMioAudioDirT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
