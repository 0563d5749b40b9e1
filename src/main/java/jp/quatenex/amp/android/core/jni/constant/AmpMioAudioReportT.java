/*
 * Lists the audio report kinds with integer codes 0 to 6 in declaration order; getValue exports a
 * code and convertEnum looks it up again.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpMioAudioReportT {
    AMP_MIO_AUDIO_REPORT_STREAM_START(0),  // !< Stream start report
    AMP_MIO_AUDIO_REPORT_STREAM_STOP(1),  // !< Stream stop report
    AMP_MIO_AUDIO_REPORT_STREAM_RESET(2),  // !< Stream reset report
    AMP_MIO_AUDIO_REPORT_CONFIG(3),
    AMP_MIO_AUDIO_REPORT_SWITCH_DTX(4), // !< Switch DTX report
    AMP_MIO_AUDIO_REPORT_SRC_UPDATE(5),
    AMP_MIO_AUDIO_REPORT_ADJUST_VOLUME(6);

	private final int value;
	
	private AmpMioAudioReportT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Searches all seven constants in turn; a code outside 0 to 6 returns null rather than
	 * throwing.
	 */
	public static AmpMioAudioReportT convertEnum(int v) {
		for(AmpMioAudioReportT e : AmpMioAudioReportT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
