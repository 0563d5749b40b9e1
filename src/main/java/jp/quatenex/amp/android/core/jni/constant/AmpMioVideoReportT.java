/*
 * Names the video report kinds by integer codes 0 to 3; getValue gives the code and convertEnum
 * maps a code back.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpMioVideoReportT   {
    AMP_MIO_VIDEO_REPORT_STREAM_START(0),  // !< Stream start report
    AMP_MIO_VIDEO_REPORT_STREAM_STOP(1),  // !< Stream stop report
    AMP_MIO_VIDEO_REPORT_CONFIGURATION(2),  // !< Configuration report
    /**
     * Source update is 3 here but 5 in the audio report enum, so report codes cannot be mixed
     * between the two.
     */
    AMP_MIO_VIDEO_REPORT_SRC_UPDATE(3);  // !< Source update report
    
	private final int value;
	
	private AmpMioVideoReportT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Returns null for codes outside 0 to 3.
	 */
	public static AmpMioVideoReportT convertEnum(int v) {
		for(AmpMioVideoReportT e : AmpMioVideoReportT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
