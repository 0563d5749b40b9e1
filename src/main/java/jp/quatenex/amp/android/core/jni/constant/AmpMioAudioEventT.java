package jp.quatenex.amp.android.core.jni.constant;

/**
     * The event index for events and callbacks
     */
public enum AmpMioAudioEventT  {
    AMP_MIO_AUDIO_EVENT_STREAM_START(0),  // !< Stream start event
    AMP_MIO_AUDIO_EVENT_STREAM_STOP(1),  // !< Stream stop event
    AMP_MIO_AUDIO_EVENT_STREAM_RESET(2),  // !< Stream reset event
    AMP_MIO_AUDIO_EVENT_ADJUST_VOLUME(3),  // !< Adjust volume event
    /**
     * NO_SRC and NO_TX continue the sequence at 4 and 5. Values must stay unique because
     * convertEnum returns the first match.
     */
    AMP_MIO_AUDIO_EVENT_NO_SRC(4),
    AMP_MIO_AUDIO_EVENT_NO_TX(5);

	private final int value;
	
	private AmpMioAudioEventT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	public static AmpMioAudioEventT convertEnum(int v) {
		for(AmpMioAudioEventT e : AmpMioAudioEventT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
