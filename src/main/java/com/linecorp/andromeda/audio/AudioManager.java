/*
 * Coordinates call audio on the device. It chooses a voice complexity level from CPU info, sets
 * the platform audio mode from the current AudioAttributes or to ringtone mode, and handles
 * headset and Bluetooth changes reported by DeviceStateReceiver. It also sends tone events to
 * ToneController and tears down routing, tone, mode and focus in stop. currentMode caches the last
 * mode that was set, so setMode runs only when the mode changes. Ringing state comes from
 * ToneController fields read under that controller's lock. stop also writes the attribute sequence
 * and index to the preferences that AudioAttributeManager reads.
 */
package com.linecorp.andromeda.audio;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.session.constant.Tone;
import com.linecorp.andromeda.core.session.event.ToneEvent;

import lib.call.voip.audio.AudioRouteListener;
import voip.audio.session.AudioRouteManager;
import voip.audio.session.AudioSessionController;
import voip.audio.session.DeactivateOnToneListener;
import voip.audio.session.ToneController;
import app.media.BaseTonePlayer;
import app.media.tone.TonePlayer;
import app.call.CallHandler;
import app.call.device.DeviceStateReceiver;
import session.param.ParamSet;
import device.CpuInfo;
import app.util.LogBuilder;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioManager implements DeviceStateReceiver.AudioStateListener {
    /**
     * The alias constants share ids with LEVEL_0, LEVEL_3 and LEVEL_4 but are separate constants,
     * so compare id rather than the constants themselves.
     */
    public enum VoiceComplexityLevel {
        LEVEL_0(0),
        LEVEL_1(1),
        LEVEL_2(2),
        LEVEL_3(3),
        LEVEL_4(4),
        LEVEL_LOWEST(LEVEL_0.id),
        LEVEL_GENERAL(LEVEL_3.id),
        LEVEL_HIGHEST(LEVEL_4.id),;

        public final int id;

        VoiceComplexityLevel(int id) {
            this.id = id;
        }
    }

    public enum State {
        IDLE,
        PREPARED,
        STARTED,
        ACTIVATED,
        DEACTIVATE,
        STOPPED,
        RELEASED
    }

    /**
     * Computed once in the constructor from core count and maximum MIPS.
     */
    public final VoiceComplexityLevel complexityLevel;

    public final AudioSessionController session;

    public final Context context;

    public final android.media.AudioManager systemAudioManager;
    public final AudioRouteManager routeController;
    public final AudioAttributeManager attributeManager;
    public final ToneController tonePlayer;
    /**
     * Keyed by tone resource id; onToneEvent acts only on events whose id has an entry.
     */
    public final SparseArray<ParamSet> tones = new SparseArray<>();
    public final List<Integer> pendingToneIds = new LinkedList<>();
    public State state = State.IDLE;

    /**
     * Reset value used again in stop. Any mode other than -2 compares unequal, so the next mode
     * change after a reset always calls setMode.
     */
    public int currentMode = -2;

    public final AudioRouteManager.AudioManagerListener routeListener = new AudioRouteListener(this);

    public CallHandler resourceListener;

    public AudioManager(Context context, CpuInfo cpuInfo) {
        this.context = context;

        this.systemAudioManager = (android.media.AudioManager) context.getSystemService(
                Context.AUDIO_SERVICE);

        this.routeController = new AudioRouteManager(context);
        this.attributeManager = new AudioAttributeManager(context);
        this.session = new AudioSessionController();

        this.tonePlayer = new ToneController(context);

        final int coreCount = cpuInfo.coreCount;
        final long mips = cpuInfo.maxMips;
        // The first check needs both one core or fewer and under 1000000 MIPS. For example, 1 core
        // at 900000 gives LEVEL_1, and 1 core at 1000000 gives LEVEL_3. Next, fewer than 4 cores
        // or under 1300000 gives LEVEL_3, as with 8 cores at 1200000. 4 cores at 1300000 gives
        // LEVEL_4.
        this.complexityLevel = (coreCount <= 1 && mips < 1000000)
                ? VoiceComplexityLevel.LEVEL_1
                : (coreCount < 4 || mips < 1300000)
                ? VoiceComplexityLevel.LEVEL_3
                : VoiceComplexityLevel.LEVEL_4;

        BaseTonePlayer _tonePlayer = new TonePlayer(context, true);

        // The player is installed under the ToneController monitor, the same lock that isRinging
        // and notifyRinging take. The listener is set after the player is installed.
        synchronized (this.tonePlayer) {
            if (this.tonePlayer.player != _tonePlayer) {
                this.tonePlayer.player = _tonePlayer;
            }
        }
        _tonePlayer.listener = new DeactivateOnToneListener(this);
    }

    /**
     * True only when an adapter exists and is enabled, SCO is available off call, and the headset
     * profile is connected. A null audioManager or any exception gives false.
     */
    public static boolean isBluetoothHeadsetConnected(android.media.AudioManager audioManager) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled() && audioManager != null
                    && audioManager.isBluetoothScoAvailableOffCall()
                    && adapter.getProfileConnectionState(
                            BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
        } catch (Exception e) {
        }

        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isWiredHeadsetConnected(android.media.AudioManager audioManager) {
        // Before API 23 this uses isWiredHeadsetOn. From API 23 it scans output devices and counts
        // wired headphones, wired headsets and USB headsets.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return audioManager.isWiredHeadsetOn();
        } else {
            final AudioDeviceInfo[] info = audioManager.getDevices(android.media.AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo deviceInfo : info) {
                if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                || deviceInfo.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Also true while the ring tone is loaded, even if state has not reached ACTIVATED.
     */
    public final boolean isActivated() {
        return (this.state == State.ACTIVATED) || isRinging();
    }

    /**
     * Writes the driver as "adt" and the sampling rate in kHz as "asr", using integer division:
     * 48000 gives 48 and 44100 gives 44. A JSONException is ignored.
     */
    public void fillStats(JSONObject stats) {
        try {
            final AudioAttributes attributes = currentAttributes();

            stats.put("adt", attributes.drv);
            stats.put("asr", attributes.spr / 1000);
        } catch (JSONException e) {
        }
    }

    /**
     * Depends on AudioAttributeManager's clamp and on stop's resets to keep index inside the list.
     */
    public AudioAttributes currentAttributes() {
        return attributeManager.attributes.get(attributeManager.index);
    }

    public synchronized AudioSessionController getSession() {
        return this.session;
    }

    /**
     * Sends MSG_PLAY to the tone handler only while ringing and a tone is loaded.
     */
    public final void notifyRinging() {
        if (isRinging()) {
            synchronized (tonePlayer) {
                if (tonePlayer.hasTone()) {
                    final Handler handler = tonePlayer.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(ToneController.MSG_PLAY);
                    }
                }
            }
        }
    }

    /**
     * True only when a tone source is set and the tone is RING; both fields are read together
     * under the controller lock.
     */
    public final boolean isRinging() {
        final Tone tone;
        synchronized (tonePlayer) {
            tone = tonePlayer.toneSource != null ? tonePlayer.tone : null;
        }

        return tone == Tone.RING;
    }

    /**
     * Requests transient focus on the voice call stream with no listener. A refusal is only
     * logged. stop abandons focus, again with no listener.
     */
    public final void requestAudioFocus() {
        AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager",
                "request audio focus");

        final int focusResult = systemAudioManager.requestAudioFocus(null,
                android.media.AudioManager.STREAM_VOICE_CALL,
                android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (focusResult != android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager",
                    "request audio focus failed");
        }
    }

    public final void setAudioMode() {
        final int mode = currentAttributes().mod;
        // The cached mode is updated only here, in updateAudioMode and in stop. A mode set
        // elsewhere is not noticed and can cause a needed setMode to be skipped.
        if (this.currentMode != mode) {
            systemAudioManager.setMode(mode);
            this.currentMode = mode;

            AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager",
                    LogBuilder.withValue("setAudioAttributeMode : ", mode));
        }
    }

    /**
     * Checks in priority order: wired headset, then Bluetooth headset, then ringing. So with
     * either headset connected, the attribute mode applies even while ringing. Only ringing with
     * no headset switches to MODE_RINGTONE, and that too is skipped when currentMode already
     * matches.
     */
    public final void updateAudioMode() {
        if (isWiredHeadsetConnected(systemAudioManager)) {
            setAudioMode();
        } else if (isBluetoothHeadsetConnected(systemAudioManager)) {
            setAudioMode();
        } else if (isRinging()) {
            if (this.currentMode != android.media.AudioManager.MODE_RINGTONE) {
                systemAudioManager.setMode(android.media.AudioManager.MODE_RINGTONE);
                this.currentMode = android.media.AudioManager.MODE_RINGTONE;

                AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager",
                        "setAudioRingerMode : " + android.media.AudioManager.MODE_RINGTONE);
            }
        } else {
            setAudioMode();
        }
    }

    /**
     * Called by DeviceStateReceiver, which changes the route itself. A wired headset takes
     * precedence over ringing, so plugging or unplugging one re-applies the audio mode.
     */
    public final void onHeadsetPlugged() {
        updateAudioMode();
    }

    public final void onHeadsetUnplugged() {
        updateAudioMode();
    }

    /**
     * After a headset or ringer-mode change: re-applies the audio mode, then lets the ring tone
     * handler see it.
     */
    public final void refreshState() {
        updateAudioMode();
        notifyRinging();
    }

    /**
     * Bluetooth headset connection and SCO changes both arrive here and are handled as an SCO start
     * or stop.
     */
    public final void onBluetoothStateChanged(boolean on) {
        onBluetoothScoStateChanged(on);
    }

    /**
     * Synchronized on this, the same monitor getSession uses.
     */
    public final synchronized void setState(State state) {
        this.state = state;

        AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager", "setState : " + state);
    }

    /**
     * Route state goes first, and its listener is cleared so no route callbacks arrive during
     * teardown. Speakerphone is turned off, SCO is stopped, and the SCO-on flag is restored to the
     * value saved in AudioRouteManager. The tone, mode, focus and preferences are handled after
     * that.
     */
    public final void stop() {
        AudioRouteManager audioRouteManager = this.routeController;
        audioRouteManager.listener = null;
        audioRouteManager.speakerRequested = false;
        audioRouteManager.bluetoothRequested = false;
        audioRouteManager.handler.removeMessages(AudioRouteManager.MSG_CHECK_BLUETOOTH);
        audioRouteManager.audioManager.setSpeakerphoneOn(false);
        audioRouteManager.audioManager.stopBluetoothSco();
        audioRouteManager.audioManager.setBluetoothScoOn(audioRouteManager.savedBluetoothScoOn);

        AndromedaLog.log(AndromedaLog.Level.INFO,
                AudioRouteManager.TAG, "stop()");

        tonePlayer.stopTone();

        this.systemAudioManager.setMode(android.media.AudioManager.MODE_NORMAL);
        // With currentMode reset to -2, the next setAudioMode call always calls setMode.
        this.currentMode = -2;

        AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager", "abandon audio focus");

        int result = systemAudioManager
                .abandonAudioFocus(null);
        if (result != android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager",
                    "abandoning audio focus failed");
        }

        // persist the attribute sequence unless a user sequence overrides it
        try {
            final SharedPreferences preferences = this.context.getSharedPreferences("andromeda.audio", Context.MODE_PRIVATE);
            if (!preferences.contains("sequence.user")) {
                SharedPreferences.Editor editor = preferences.edit();
                // A changed sequence is written with index 0, and the in-memory copies are updated
                // to match. Otherwise only the current index is saved. apply writes
                // asynchronously, and a Throwable is swallowed, so the state still becomes
                // STOPPED.
                if (!TextUtils.equals(attributeManager.sequence, attributeManager.savedSequence)) {
                    editor.putString("sequence", attributeManager.sequence);
                    editor.putInt("index", 0);
                    attributeManager.savedSequence = attributeManager.sequence;
                    attributeManager.index = 0;
                } else {
                    editor.putInt("index", attributeManager.index);
                }
                editor.apply();
            }
        } catch (Throwable e) {
        }
        setState(State.STOPPED);
    }

    /**
     * Events whose resource id has no ParamSet in tones are only logged. PLAY_ONCE of END,
     * END_THIS or UNAVAILABLE moves the state to DEACTIVATE, but only if startTone reports
     * success. START of RING re-applies the mode, which becomes ringtone mode unless a headset is
     * connected.
     */
    public void onToneEvent(ToneEvent event) {
        final Tone tone = event.tone;
        final ParamSet params = tones.indexOfKey(event.resourceId) >= 0 ?
                tones.get(event.resourceId) : null;

        if (params != null) {
            if (event.operation == ToneEvent.Operation.PLAY_ONCE) {
                if (this.tonePlayer.startTone(tone, params)) {
                    if (tone == Tone.END || tone == Tone.END_THIS || tone == Tone.UNAVAILABLE) {
                        setState(State.DEACTIVATE);
                    }
                }
            } else if (event.operation == ToneEvent.Operation.START) {
                this.tonePlayer.startTone(tone, params);
                if (event.tone == Tone.RING) {
                    updateAudioMode();
                }
            } else if (event.operation == ToneEvent.Operation.STOP) {
                synchronized (this.tonePlayer) {
                    // Clearing both fields makes isRinging false at once. MSG_STOP goes to the
                    // handler.
                    this.tonePlayer.tone = null;
                    this.tonePlayer.toneSource = null;
                    final Handler handler = this.tonePlayer.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(ToneController.MSG_STOP);
                    }
                }
            }
        }

        AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager",
                "processToneEvent : type=" + tone
                        + ", opType=" + event.operation
                        + ", id=" + event.resourceId);
    }

    /**
     * On SCO start, the attribute mode is applied directly, skipping the ringing check. On stop,
     * updateAudioMode picks the mode again.
     */
    public final void onBluetoothScoStateChanged(boolean started) {
        if (started) {
            setAudioMode();
        } else {
            updateAudioMode();
        }

        AudioRouteManager routeController = this.routeController;
        // Nothing happens until a route is set. The pending MSG_CHECK_BLUETOOTH is cancelled so only the
        // latest change acts. On start it is re-sent after 500 ms; on stop the Bluetooth route is
        // left.
        if (routeController.route != AudioRoute.UNDEFINED) {
            routeController.handler.removeMessages(AudioRouteManager.MSG_CHECK_BLUETOOTH);

            if (started) {
                routeController.handler.sendEmptyMessageDelayed(AudioRouteManager.MSG_CHECK_BLUETOOTH, 500);
            } else if (routeController.route == AudioRoute.BLUETOOTH) {
                routeController.setRouteToBluetooth(false);
            }

            AndromedaLog.log(AndromedaLog.Level.INFO, AudioRouteManager.TAG,
                    LogBuilder.withFlag("onBluetoothStateChanged : ", started));
        }

        // Runs whether or not a route is set, so the ring tone is replayed after any Bluetooth
        // change while ringing.
        notifyRinging();
    }

    private native int nAddToneResource(String path);
}
