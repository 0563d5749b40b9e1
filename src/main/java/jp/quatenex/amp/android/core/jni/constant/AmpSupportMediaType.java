/*
 * Treats media support as bit flags: AUDIO is bit 0, VIDEO adds bit 1 to it, and ONAIR copies
 * VIDEO's value.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpSupportMediaType {
	AMP_SUPPORT_AUDIO(1),
	/**
	 * Gives (1 << 1) | 1 = 3, so AUDIO must stay declared first.
	 */
	AMP_SUPPORT_VIDEO((1 << 1) | AMP_SUPPORT_AUDIO.value),
	AMP_SUPPORT_ONAIR(AMP_SUPPORT_VIDEO.value);
	
	private final int value;
	
	private AmpSupportMediaType(final int value) { this.value = value; }
	public final int getValue() { return value; }

	/**
	 * ONAIR shares code 3 with VIDEO, so convertEnum(3) returns AMP_SUPPORT_VIDEO, the earlier
	 * constant.
	 */
	public static AmpSupportMediaType convertEnum(int v) {
		for(AmpSupportMediaType e : AmpSupportMediaType.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}
	
}
