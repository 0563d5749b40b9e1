/*
 * Holds the one audio frame format with its integer code 1, which convertEnum maps back to the
 * constant.
 */
package jp.quatenex.amp.android.core.jni.constant;

/**
     * Audio frame format
     */
public enum AmpMioAudioFrameFormatT  {
    AMP_MIO_AUDIO_FRAME_FORMAT_L16(1); // !< Linear 16

	private final int value;
	
	private AmpMioAudioFrameFormatT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Only 1 matches, so every other code, including 0, returns null.
	 */
	public static AmpMioAudioFrameFormatT convertEnum(int v) {
		for(AmpMioAudioFrameFormatT e : AmpMioAudioFrameFormatT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
