/*
 * Holds the single pixel format with code 1, exposed by getValue and matched by convertEnum.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpMioVideoPixelFormatT {
    AMP_MIO_VIDEO_PIXEL_FORMAT_I420(1);  // !< Planar YUV 4:2:0

	private final int value;
	
	private AmpMioVideoPixelFormatT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Returns null for every code but 1.
	 */
	public static AmpMioVideoPixelFormatT convertEnum(int v) {
		for(AmpMioVideoPixelFormatT e : AmpMioVideoPixelFormatT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
