package voip.audio.session;

import com.linecorp.andromeda.audio.AudioManager;
import com.linecorp.andromeda.core.session.constant.Tone;

import app.media.BaseTonePlayer;

/**
 * Finishes the call audio once its end tone has played: AudioManager.onToneEvent() moves to
 * DEACTIVATE when it starts an END, END_THIS or UNAVAILABLE tone, and the audio is stopped when
 * that tone completes.
 */
public class DeactivateOnToneListener implements BaseTonePlayer.Listener {

    public final AudioManager audioManager;

    public DeactivateOnToneListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onToneCompleted(Tone tone) {
        if (audioManager.state == AudioManager.State.DEACTIVATE
                && (tone == Tone.END || tone == Tone.END_THIS || tone == Tone.UNAVAILABLE)) {
            audioManager.stop();
        }
    }
}
