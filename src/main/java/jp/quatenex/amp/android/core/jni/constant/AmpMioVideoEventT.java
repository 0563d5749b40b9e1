/*
 * Names the video events by integer codes 0 to 2, and convertEnum reverses getValue.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpMioVideoEventT  {
    AMP_MIO_VIDEO_EVENT_STREAM_START(0), // !< Stream start event
    AMP_MIO_VIDEO_EVENT_STREAM_STOP(1),  // !< Stream stop event
    AMP_MIO_VIDEO_EVENT_CONFIGURATION(2);  // !< Configuration event

	private final int value;
	
	private AmpMioVideoEventT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Returns the first constant whose code equals v, or null when none does, e.g. for 3.
	 */
	public static AmpMioVideoEventT convertEnum(int v) {
		for(AmpMioVideoEventT e : AmpMioVideoEventT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
