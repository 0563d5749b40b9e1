/*
 * Pairs each video direction with an integer code that getValue returns and convertEnum maps back.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpMioVideoDirT {
    /**
     * UNDEF holds 0, so a zero code converts to it rather than to null.
     */
    AMP_MIO_VIDEO_DIR_UNDEF(0),  // !< Undefined direction
    AMP_MIO_VIDEO_DIR_READ(1),  // !< Video frame source
    AMP_MIO_VIDEO_DIR_WRITE(2);  // !< Video frame sink

	private final int value;
	
	private AmpMioVideoDirT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Codes other than 0, 1 and 2 give null.
	 */
	public static AmpMioVideoDirT convertEnum(int v) {
		for(AmpMioVideoDirT e : AmpMioVideoDirT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
