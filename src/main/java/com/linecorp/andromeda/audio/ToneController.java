/*
 * Plays call tones through a MediaPlayer and, for incoming rings, may vibrate instead. play()
 * picks the stream type and looping from the tone kind, replaces any current player through
 * stop(), and attaches a CompletionListener that reports back through the shared listener field.
 * stop() cancels vibration and releases the player, and also serves as teardown before each
 * playback attempt.
 */
package com.linecorp.andromeda.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import java.io.FileInputStream;
import java.io.IOException;

import jp.quatenex.amp.android.core.audio.AmpAudioSettings;
import jp.quatenex.amp.android.core.jni.constant.AmpToneDescriptT;

public final class ToneController implements TonePlayer {

    /**
     * Package-visible so CompletionListener can read it; set through setListener and may be null.
     */
    PlaybackListener listener;

    private AudioManager audioManager;
    private Vibrator vibrator;
    private MediaPlayer mediaPlayer;

    @Override
    public final void play(final AmpToneDescriptT desc, final Uri uri, final Context context) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        int type = 0;
        boolean loop = false;
        boolean play = true;
        if (desc == AmpToneDescriptT.AMP_TONE_DESC_RING) {
            loop = true;
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            final int ringerMode = audioManager.getRingerMode();
            int vibrateSetting;
            if (Build.VERSION.SDK_INT >= 16) {
                vibrateSetting = 0;
            } else {
                vibrateSetting = audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);
            }
            // Sound plays only when the ringer is not in vibrate mode and the vibrate setting is
            // not on; otherwise vibration replaces the tone.
            if (ringerMode != AudioManager.RINGER_MODE_VIBRATE && vibrateSetting != AudioManager.VIBRATE_SETTING_ON) {
                vibrator.cancel();
                play = true;
            } else {
                // Starts at once, vibrates 1000 ms, pauses 1500 ms, and repeat index 1 loops back
                // to the 1000 ms entry until cancelled.
                final long[] pattern = {
                        0L, 1000L, 1500L
                };
                vibrator.vibrate(pattern, 1);
                play = false;
            }
            type = AmpAudioSettings.getRingtoneStreamType();
        }
        else if (desc == AmpToneDescriptT.AMP_TONE_DESC_RB) {
            // Ringback loops on its own stream type; any other tone keeps type 0 and plays once.
            loop = true;
            type = AmpAudioSettings.getRingbacktoneStreamType();
        }
        if (play) {
            boolean retryWithFile = false;
            while (true) {
                // Releases the previous player and stops vibration before each attempt, so only
                // one player is held.
                stop();
                try {
                    mediaPlayer = new MediaPlayer();
                    if (retryWithFile) {
                        FileInputStream inputStream = null;
                        try {
                            // Fallback for file URIs: open the path directly and hand over its
                            // descriptor, which may be closed once setDataSource returns.
                            inputStream = new FileInputStream(uri.getPath());
                            mediaPlayer.setDataSource(inputStream.getFD());
                        } catch (Exception e) {
                            // the player stays without a data source, so prepare() below fails
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    } else {
                        mediaPlayer.setDataSource(context, uri);
                    }
                    mediaPlayer.setAudioStreamType(type);
                    mediaPlayer.setLooping(loop);
                    mediaPlayer.prepare();
                    // Set after a successful prepare; a looping ring or ringback keeps replaying
                    // until stop().
                    mediaPlayer.setOnCompletionListener(new CompletionListener(this, desc, uri));
                    mediaPlayer.start();
                    return;
                } catch (Exception e) {
                    // One retry, and only for file-scheme URIs; a null uri or a second failure
                    // returns quietly, and the next stop() releases the player.
                    if (!retryWithFile && uri != null && "file".equalsIgnoreCase(uri.getScheme())) {
                        retryWithFile = true;
                        continue;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public final void stop() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Runs whether or not it was playing; nulling the field makes repeated stop() calls
            // harmless.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public final void setListener(final PlaybackListener listener) {
        this.listener = listener;
    }
}
