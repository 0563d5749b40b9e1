/*
 * Maps each audio driver choice to a fixed integer code; getValue gives a constant's code and
 * convertEnum turns a code back into its constant by a linear scan.
 */
package jp.quatenex.amp.android.core.jni.constant;

public enum AmpMioAudioDeviceDriverT {
    AMP_MIO_AUDIO_DRV_DEFAULT(0),  // !< Default low level audio driver
    AMP_MIO_AUDIO_DRV_OPENSL(1),  // !< OpenSL driver
    AMP_MIO_AUDIO_DRV_RESERVED(2);  // !< Reserved driver
	
	private final int value;
	
	private AmpMioAudioDeviceDriverT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Returns null for any code other than 0, 1 or 2.
	 */
	public static AmpMioAudioDeviceDriverT convertEnum(int v) {
		for(AmpMioAudioDeviceDriverT e : AmpMioAudioDeviceDriverT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
