package voip.audio.session;

import com.linecorp.andromeda.audio.AudioManager;
import com.linecorp.andromeda.audio.AudioRoute;
import com.linecorp.andromeda.core.session.AudioStream;
import com.linecorp.andromeda.core.session.MediaStream;

import session.jni.NativeRegistry;

/**
 * The audio side of one call: the engine's audio manager, the call's audio stream, and the mute,
 * speaker, recording and video-audio flags the call sets on them. AndromedaCore makes one per
 * materialized call and drops it in cleanUp.
 */
public class CallAudioSession {
    public final AudioManager audioCore;
    public final AudioStream audioStream;
    /** Set once the call has asked for its audio (setTarget, or video turned on). */
    public boolean activated;
    public boolean speakerOn;
    public boolean micMuted;
    public boolean recording;
    public boolean videoActive;

    public CallAudioSession(AudioManager audioCore, AudioStream audioStream) {
        this.audioCore = audioCore;
        this.audioStream = audioStream;
    }

    /** Mutes or unmutes the sending direction of the call's audio stream. */
    public void setMicMuted(boolean muted) {
        micMuted = muted;
        if (NativeRegistry.isAvailable()) {
            NativeRegistry.get().sessionApi.setAudioEnabled(audioStream.engine.address, MediaStream.Direction.TX.id, muted);
        }
    }

    /** Mutes (false) or unmutes (true) one direction of the call's audio stream. */
    public void setDirectionEnabled(MediaStream.Direction direction, boolean enabled) {
        if (NativeRegistry.isAvailable()) {
            NativeRegistry.get().sessionApi.setAudioEnabled(audioStream.engine.address, direction.id, !enabled);
        }
    }

    /** Starts sending blank audio in one direction (a viewer that does not talk). */
    public void startDirection(MediaStream.Direction direction) {
        if (NativeRegistry.isAvailable()) {
            NativeRegistry.get().sessionApi.startBlankAudio(audioStream.engine.address, direction.id);
        }
    }

    public void stopDirection(MediaStream.Direction direction) {
        if (NativeRegistry.isAvailable()) {
            NativeRegistry.get().sessionApi.stopBlankAudio(audioStream.engine.address, direction.id);
        }
    }

    /** Routes the call to the speaker or back to the handset (a headset still takes precedence). */
    public void setSpeakerOn(boolean on) {
        speakerOn = on;
        audioCore.routeController.resetRoute(on);
    }

    /**
     * For an outgoing call, before login: the call's audio is asked for now, and a video call
     * starts on the speaker.
     */
    public void setTarget(boolean video) {
        activated = true;
        setVideoActive(video);
    }

    /** Video calls play on the speaker, audio-only calls on the handset. */
    public void setVideoActive(boolean active) {
        activated = true;
        if (videoActive != active) {
            videoActive = active;
            setSpeakerOn(active);
        }
    }

    public void setAudioMode(boolean video) {
        setVideoActive(video);
    }

    /**
     * The route code one direction of the stream gets. Sending uses the built-in microphone for
     * both speaker and handset; receiving follows the route itself.
     */
    public int routeToCode(AudioRoute route, MediaStream.Direction direction) {
        if (route == null) {
            return AudioRoute.UNDEFINED.value;
        }
        if (direction == MediaStream.Direction.TX && route == AudioRoute.SPEAKER) {
            return AudioRoute.HANDSET.value;
        }
        return route.value;
    }
}
