package jp.quatenex.amp.android.core.jni.constant;

/**
     * The property index for properties
     */
public enum AmpMioAudioPropertyT  {
    /**
     * Values run 0 to 9 without gaps in declaration order. A new property needs an unused value,
     * since convertEnum returns the first constant with a matching value.
     */
    AMP_MIO_AUDIO_PROPERTY_MUTE(0),  // !< Mute property
    AMP_MIO_AUDIO_PROPERTY_CHANGE_MEDIA_VOLUME_LEVEL(1),  // !< change media volume level property
    AMP_MIO_AUDIO_PROPERTY_DEFAULT_FRAME_MS(2),  // !< Default frame ms capability
    AMP_MIO_AUDIO_PROPERTY_AR(3),  // !< AR status property
    AMP_MIO_AUDIO_PROPERTY_ENABLE_MIC_GAIN_CONTROL(4),  // !< EnableMicGainControl property
    AMP_MIO_AUDIO_PROPERTY_DEVICE_VOLUME_LEVEL_CHANGED(5),  // !< Device volume level changed property
    AMP_MIO_AUDIO_PROPERTY_INTR_STATE(6) ,  // !< Property to check whether an interruption is in progress
    AMP_MIO_AUDIO_PROPERTY_REQUEST_PLAYBACK_DATA(7),  // !< Request playback data property
    AMP_MIO_AUDIO_PROPERTY_SET_AUDIO_MODE(8),  // !< Set audio mode property
    AMP_MIO_AUDIO_PROPERTY_RESERVED(9);
	
	private final int value;
	
	private AmpMioAudioPropertyT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Values above 9 or below 0 yield null.
	 */
	public static AmpMioAudioPropertyT convertEnum(int v) {
		for(AmpMioAudioPropertyT e : AmpMioAudioPropertyT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
