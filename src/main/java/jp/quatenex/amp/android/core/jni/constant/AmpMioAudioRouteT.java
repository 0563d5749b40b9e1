package jp.quatenex.amp.android.core.jni.constant;

/**
     * Audio route type
     */
public enum AmpMioAudioRouteT {
    /**
     * Reader routes take 0 to 2 and writer routes 3 to 5. Each writer value is the reader value
     * with the same suffix plus 3.
     */
    AMP_MIO_AUDIO_ROUTE_READER(0),  // !< Direct reader interface
    AMP_MIO_AUDIO_ROUTE_READER_FOR_LOUD(1),  // !< Reader interface for loudspeaker's TX
    AMP_MIO_AUDIO_ROUTE_READER_EXT(2),  // !< Extended reader interface for TX
    AMP_MIO_AUDIO_ROUTE_WRITER(3),  // !< Direct writer interface
    AMP_MIO_AUDIO_ROUTE_WRITER_FOR_LOUD(4),  // !< Writer interface for loudspeaker's RX
    AMP_MIO_AUDIO_ROUTE_WRITER_EXT(5),  // !< Extended writer interface for RX
    AMP_MIO_AUDIO_ROUTE_RESERVED(6);  // !< Reserved

	private final int value;
	
	private AmpMioAudioRouteT(final int value) { this.value = value; }
	public final int getValue() { return value; }
	
	/**
	 * Unmatched values, including 7, yield null.
	 */
	public static AmpMioAudioRouteT convertEnum(int v) {
		for(AmpMioAudioRouteT e : AmpMioAudioRouteT.class.getEnumConstants()) {
			if(e.value == v) {
				return e;
			}
		}
		return null;
	}

}
