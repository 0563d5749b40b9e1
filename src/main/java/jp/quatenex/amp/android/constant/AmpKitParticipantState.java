package jp.quatenex.amp.android.constant;

/**
 * States reported for the participants of a group call.
 */
public class AmpKitParticipantState {

    /**
     * The audio level of one participant, as collected by AmpMioAudioPcmLevel.
     */
    public static class AmpKitParticipantAudioState {
        public String id;
        public int pcmLevel;
    }
}
