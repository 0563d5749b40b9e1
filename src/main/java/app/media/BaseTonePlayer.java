package app.media;

import android.content.Context;

import com.linecorp.andromeda.core.session.constant.Tone;

import app.media.tone.ToneSource;

/**
 * Plays the call tones (ring, ring-back, end) for the call audio: app.media.tone.TonePlayer is the
 * MediaPlayer implementation. The listener is told when a tone that does not loop has finished.
 */
public abstract class BaseTonePlayer {

    public interface Listener {
        void onToneCompleted(Tone tone);
    }

    public Listener listener;

    /**
     * Plays toneSource for tone on the given audio stream, replacing whatever is playing.
     */
    public abstract void play(Context context, Tone tone, ToneSource toneSource, int streamType, boolean looping);

    /**
     * Stops the tone that is playing; false if nothing was ever played.
     */
    public abstract boolean stop();
}
