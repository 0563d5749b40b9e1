package voip.audio.session;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.linecorp.andromeda.core.session.constant.Tone;

import app.media.BaseTonePlayer;
import app.media.tone.TonePlayer;
import app.media.tone.ToneSource;
import session.param.ParamSet;

/**
 * Plays the tones the engine asks for (AudioManager.onToneEvent) on the tone thread that
 * Environment starts. startTone() records the tone and its source and posts MSG_PLAY;
 * AudioManager.notifyRinging() posts MSG_PLAY again to replay the ring after an audio mode change;
 * a STOP event clears the tone and posts MSG_STOP. Fields are read and written under this object's
 * lock.
 */
public class ToneController {

    public static final int MSG_PLAY = 0;
    public static final int MSG_STOP = 1;

    public final Context context;
    public BaseTonePlayer player;
    public HandlerThread thread;
    public Handler handler;

    /** The tone being played, and where its sound comes from; both null when no tone plays. */
    public Tone tone;
    public ToneSource toneSource;

    public ToneController(Context context) {
        this.context = context;
    }

    public final synchronized boolean hasTone() {
        return toneSource != null;
    }

    /**
     * Starts tone with its sound from params; false if params has no sound for it or the tone
     * thread is not running.
     */
    public final synchronized boolean startTone(Tone tone, ParamSet params) {
        final ToneSource source = sourceFor(tone, params);
        if (source == null || source.isEmpty()) {
            return false;
        }
        this.tone = tone;
        this.toneSource = source;
        return handler != null && handler.sendEmptyMessage(MSG_PLAY);
    }

    public final synchronized void stopTone() {
        tone = null;
        toneSource = null;
        if (handler != null) {
            handler.sendEmptyMessage(MSG_STOP);
        }
    }

    /**
     * The sound of each tone in a ParamSet, as BaseCallCore.onConnectionInfo() fills it: the ring
     * tone, the ring-back tone, and the end tone (also used when the peer is unavailable) and the
     * end tone of the local hang-up.
     */
    public static ToneSource sourceFor(Tone tone, ParamSet params) {
        if (tone == null || params == null) {
            return null;
        }
        switch (tone) {
            case RING:
                return params.audioParam;
            case RING_BACK:
            case TRYING:
                return params.videoParam;
            case END:
            case UNAVAILABLE:
                return params.dataParam;
            case END_THIS:
                return params.screenParam;
            default:
                return null;
        }
    }

    /** The ring plays on the ring stream, every other tone on the voice-call stream. */
    public static int streamTypeFor(Tone tone) {
        return tone == Tone.RING ? android.media.AudioManager.STREAM_RING
                : android.media.AudioManager.STREAM_VOICE_CALL;
    }

    /** Ring and ring-back repeat until stopped; the other tones play once. */
    public static boolean isLooping(Tone tone) {
        return tone == Tone.RING || tone == Tone.RING_BACK || tone == Tone.TRYING;
    }

    public class ToneHandler extends Handler {

        public ToneHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            final BaseTonePlayer p;
            final Tone t;
            final ToneSource s;
            synchronized (ToneController.this) {
                p = player;
                t = tone;
                s = toneSource;
            }
            if (p == null) {
                return;
            }
            if (msg.what == MSG_PLAY) {
                if (s != null) {
                    try {
                        p.play(context, t, s, streamTypeFor(t), isLooping(t));
                        // TonePlayer.play() only prepares its MediaPlayer; playback starts here.
                        if (p instanceof TonePlayer && ((TonePlayer) p).mediaPlayer != null) {
                            ((TonePlayer) p).mediaPlayer.start();
                        }
                    } catch (Exception e) {
                        // an unreadable tone source leaves the call silent
                    }
                }
            } else if (msg.what == MSG_STOP) {
                p.stop();
            }
        }
    }
}
