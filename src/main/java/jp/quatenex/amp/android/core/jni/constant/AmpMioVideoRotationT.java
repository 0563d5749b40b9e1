/*
 * Encodes rotation as a count of quarter turns, so the code times 90 gives the angle in degrees,
 * e.g. code 3 for 270.
 */
package jp.quatenex.amp.android.core.jni.constant;

/**
 * Rotation angle
 */
public enum AmpMioVideoRotationT {
	AMP_MIO_VIDEO_ROTATION_0(0), // !< 0 degree
	AMP_MIO_VIDEO_ROTATION_90(1), // !< 90 degree
	/**
	 * A.K.A. Upside-down
	 */
	AMP_MIO_VIDEO_ROTATION_180(2)
	// !< 180 degree
	,
	AMP_MIO_VIDEO_ROTATION_270(3);
	// !< 270 degree
	private final int value;

	private AmpMioVideoRotationT(final int value) {
		this.value = value;
	}

	public final int getValue() {
		return value;
	}

	/**
	 * Accepts only 0 to 3; a degree value such as 90 finds no match and returns null.
	 */
	public static AmpMioVideoRotationT convertEnum(int v) {
		for (AmpMioVideoRotationT e : AmpMioVideoRotationT.class
				.getEnumConstants()) {
			if (e.value == v) {
				return e;
			}
		}
		return null;
	}

}
