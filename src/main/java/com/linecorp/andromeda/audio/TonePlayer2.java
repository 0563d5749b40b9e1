/*
 * Plays one call tone at a time through a single MediaPlayer guarded by lock. playTone releases
 * any earlier player, then builds, prepares and starts a new one for the URI; stopTone cancels
 * vibration and releases the player. RING loops, starts or cancels vibration from the ringer mode,
 * and plays on the voice-call stream when a headset is detected, otherwise on the ring stream.
 * RING_BACK loops on the voice-call stream, and any other tone plays once there. Completion
 * reaches the listener given to setStateListener through ToneCompletionListener.
 */
package com.linecorp.andromeda.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import com.linecorp.andromeda.core.session.constant.Tone;

import java.io.FileInputStream;
import java.io.IOException;

public class TonePlayer2 implements TonePlayer {
    private static final String TAG = TonePlayer2.class.getSimpleName();

    private MediaPlayer mediaPlayer;

    private final Object lock = new Object();

    private Vibrator vibrator;

    private AudioManager audioManager;

    @Override
    public final void playTone(Tone tone, Uri toneUri, Context context) {

        // Fetched on the first playTone only; isWiredHeadsetOn returns false for Bluetooth until
        // it is set.
        if (this.audioManager == null) {
            this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        boolean looping = false;
        int audioStreamType = AudioManager.STREAM_VOICE_CALL;

        if (tone == Tone.RING) {
            if (this.vibrator == null) {
                this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            int ringMode           = audioManager.getRingerMode();
            // From Jelly Bean on, the per-ringer vibrate setting is not read and counts as off, so
            // only RINGER_MODE_VIBRATE turns vibration on.
            int vibrateSettingMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? AudioManager.VIBRATE_SETTING_OFF : this.audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);

            boolean vibrateOption = ringMode == AudioManager.RINGER_MODE_VIBRATE || vibrateSettingMode == AudioManager.VIBRATE_SETTING_ON;
            if (vibrateOption) {
                // The pattern alternates off and on times: wait 0 ms, vibrate 1000 ms, pause 1500
                // ms; repeat index 1 then cycles 1000 on, 1500 off until cancel.
                this.vibrator.vibrate(new long[]{
                        0,
                        1000,
                        1500,
                }, 1);
            } else {
                // Stops vibration left from an earlier ring when the current settings call for
                // none.
                this.vibrator.cancel();
            }

            looping = true;

            audioStreamType = this.isWiredHeadsetOn() ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_RING;

        } else if (tone == Tone.RING_BACK) {
            looping = true;
        }

        // when opening by uri fails for a file uri, retry once through a file descriptor
        boolean deleteIfFail = false;

        // Runs at most twice: the second pass happens only after a failure on a file URI sets
        // deleteIfFail.
        while (true) {
            try {
                synchronized (this.lock) {

                    // The earlier tone is stopped and released first, so at most one player
                    // exists.
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }

                    mediaPlayer = new MediaPlayer();

                    if (deleteIfFail) {
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(toneUri.getPath());
                            mediaPlayer.setDataSource(fis.getFD());
                        } catch (Exception e) {
                            // left without a data source; prepare() below fails and ends playback
                        } finally {
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (IOException ignore) {
                                }
                            }
                        }

                    } else {
                        mediaPlayer.setDataSource(context, toneUri);
                    }

                    mediaPlayer.setAudioStreamType(audioStreamType);
                    mediaPlayer.setLooping(looping);
                    mediaPlayer.prepare();
                    // Looping tones repeat instead of completing, so this callback reports
                    // one-shot tones.
                    mediaPlayer.setOnCompletionListener(new ToneCompletionListener(this, tone, toneUri));
                    mediaPlayer.start();
                    return;
                }
            } catch (Exception e) {
                // The first failure on a file URI retries through the file path; a second failure,
                // or a failure with any other URI, returns without starting playback.
                if (!deleteIfFail && toneUri != null && "file".equalsIgnoreCase(toneUri.getScheme())) {
                    deleteIfFail = true;
                    continue;
                }
                return;
            }
        }
    }

    @Override
    public final void stopTone() {
        // Vibration is cancelled even when no player exists.
        if (this.vibrator != null) {
            this.vibrator.cancel();
        }

        synchronized (this.lock) {
            if (mediaPlayer != null) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                } catch (final Exception e) {
                } finally {
                    // Releasing in finally leaves mediaPlayer null even if isPlaying or stop
                    // throws, so a repeated stopTone does nothing.
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
    }

    @Override
    public final void setStateListener(final StateListener aListener) {
        this.listener = aListener;
    }

    /**
     * Package-visible so ToneCompletionListener can read it; it is written and read without the
     * lock.
     */
    StateListener listener;

    /**
     * True for a wired headset, or else for a connected Bluetooth HEADSET profile when the adapter
     * exists and is enabled and SCO is available off call; an exception leaves it false.
     */
    private boolean isWiredHeadsetOn() {
        boolean isHeadsetOn = false;

        if (this.audioManager != null) {
            isHeadsetOn = this.audioManager.isWiredHeadsetOn();
        }

        if (!isHeadsetOn) {
            try {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                    return false;
                }
                if (this.audioManager == null || !this.audioManager.isBluetoothScoAvailableOffCall()) {
                    return false;
                }

                isHeadsetOn = (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED);
            } catch (Exception e) {
            }
        }

        return isHeadsetOn;
    }
}
