package lib.call.voip.audio;

import com.linecorp.andromeda.audio.AudioManager;
import com.linecorp.andromeda.audio.AudioRoute;

import voip.audio.session.AudioRouteManager;

/**
 * AudioManager's listener on its route manager: a new route may need another audio mode, and the
 * sessions are told of it through the call handler (SessionDispatcher message 1).
 */
public class AudioRouteListener implements AudioRouteManager.AudioManagerListener {

    public final AudioManager audioManager;

    public AudioRouteListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onAudioRouteChanged(AudioRoute route) {
        audioManager.updateAudioMode();
        if (audioManager.resourceListener != null) {
            audioManager.resourceListener.dispatch(1, route);
        }
    }
}
