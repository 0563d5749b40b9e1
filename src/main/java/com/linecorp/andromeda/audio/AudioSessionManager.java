/*
 * Controls call audio on Android through AudioManager: it picks a voice complexity level from CPU
 * info, applies an output route (speaker, handset, Bluetooth or wired), keeps the audio mode in
 * step, plays tones and holds or releases audio focus. setAudioRoute is the hub: changeRoute and
 * the delayed main-looper message both go through it, and each real change is posted to the route
 * listener's handler. Choosing Bluetooth starts SCO and schedules a check 500 ms later that picks
 * the route again and restarts a playing ring tone if the route moved. deactivate undoes mode,
 * route, SCO and focus, and saves the attribute sequence and index to shared preferences.
 */
package com.linecorp.andromeda.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import internal.voip.engine.resource.ToneResource;
import internal.voip.engine.session.AudioRouteDispatcher;
import lib.call.voip.audio.AudioRouteListener;
import internal.voip.engine.session.device.AudioDeviceMonitor;
import device.CpuInfo;
import internal.voip.engine.tone.ToneCache;
import internal.voip.engine.tone.ToneManager;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.session.constant.Tone;
import com.linecorp.andromeda.core.session.event.ToneEvent;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioSessionManager implements AudioDeviceMonitor.Listener {

    public Context context;

    public AudioManager audioManager;
    /**
     * Starting at UNDEFINED means the first setAudioRoute call to a concrete route always counts
     * as a change.
     */
    public AudioRoute audioRoute = AudioRoute.UNDEFINED;

    /**
     * When set, the delayed SCO check falls back to the speaker instead of the handset if no
     * Bluetooth or wired headset is found; deactivate clears it.
     */
    public boolean forceSpeaker;

    /**
     * Keyed by resource id; processToneEvent does nothing but log for an event whose id has no
     * entry here.
     */
    public SparseArray<ToneResource> toneResources = new SparseArray<>();
    public List<Integer> toneIds = new LinkedList<Integer>();
    public AudioRouteListener routeListener;
    /**
     * Caches the last mode passed to setMode so repeated calls are skipped; the starting value
     * differs from every real mode, so the first comparison always applies a mode.
     */
    public int audioMode = AudioManager.MODE_INVALID; // an impossible value

    public boolean bluetoothScoOn;
    /**
     * Set when SCO is requested, so SCO is started only once per Bluetooth entry; stopBluetoothSco
     * acts only while it is true.
     */
    public boolean bluetoothScoRequested;

    private static final String TAG = "AudioSessionManager";
    private static final int SCO_PERIOD_MILLIS = 500;
    private static final int MSG_BLUETOOTH_SC0_ON = 1000;
    /**
     * Bound to the main looper, so the delayed route check runs on the main thread whichever
     * thread posted it.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            final int w = msg.what;
            switch (w) {
                case MSG_BLUETOOTH_SC0_ON:
                    // Bluetooth counts only when the headset profile is connected and A2DP is also
                    // reported on.
                    final boolean bluetoothOn = isBluetoothHeadsetConnected() && audioManager.isBluetoothA2dpOn();
                    // Order of preference is Bluetooth, wired, speaker (forced or already on),
                    // then handset; the tone restarts only when setAudioRoute reports a real
                    // change and the ring tone is playing.
                    if (setAudioRoute(bluetoothOn ? AudioRoute.BLUETOOTH :
                                    isWiredHeadsetOn() ? AudioRoute.PLUGGED :
                                          forceSpeaker || isSpeakerOn() ?
                                          AudioRoute.SPEAKER :
                                          AudioRoute.HANDSET) && isRingTonePlaying()) {
                        toneManager.restart();
                    }
                    AndromedaLog.log(TAG, "setRouteToBluetooth : " + bluetoothOn);
                    return true;
            }
            // Returning false for other codes lets the Handler handle them itself.
            return false;
        }
    });

    public enum TaskQueueType {
        TQ_THREAD(0), TQ_WORKQUEUE(1);
        public final int id;

        TaskQueueType(int id) {
            this.id = id;
        }
    }

    public enum TaskQueuePriority {
        TQ_PRIORITY_LOW(0), TQ_PRIORITY_DEFAULT(1), TQ_PRIORITY_HIGH(2);
        public final int id;

        TaskQueuePriority(int id) {
            this.id = id;
        }
    }

    public enum VoiceComplexityLevel {
        /**
         * The last three constants reuse the ids of LEVEL_0, LEVEL_3 and LEVEL_4, so two constants
         * can share one id.
         */
        LEVEL_0(0), LEVEL_1(1), LEVEL_2(2), LEVEL_3(3), LEVEL_4(4), LEVEL_LOWEST(LEVEL_0.id), LEVEL_GENERAL(LEVEL_3.id), LEVEL_HIGHEST(LEVEL_4.id);
        public final int id;

        VoiceComplexityLevel(int id) {
            this.id = id;
        }
    }
    public VoiceComplexityLevel complexityLevel;

    public AudioAttributeManager attributeManager;
    public final TaskQueueType taskQueueType;
    public final TaskQueuePriority taskQueuePriority;
    public final ToneManager toneManager;
    public AtomicBoolean toneEnded;
    public final ToneCache toneCache;

    public AudioSessionManager(Context context, CpuInfo config) {
        this.context = context;
        audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

        // Examples: 1 core at 800000 gives LEVEL_1; 4 cores at 1300000 give LEVEL_4; 2 cores at
        // 2000000, or 1 core at 1000000, fall through to LEVEL_3.
        complexityLevel = (config.cores <= 1 && config.frequency < 1000000) ?
                           VoiceComplexityLevel.LEVEL_1 :
                          (config.cores >= 4 && config.frequency >= 1300000) ?
                          VoiceComplexityLevel.LEVEL_4 :
                          VoiceComplexityLevel.LEVEL_3;

        taskQueueType = TaskQueueType.TQ_THREAD;
        taskQueuePriority = TaskQueuePriority.TQ_PRIORITY_DEFAULT;
        attributeManager = new AudioAttributeManager(context);
        toneManager = new ToneManager(context);
        toneEnded = new AtomicBoolean(false);
        toneCache = new ToneCache();
    }

    /**
     * Adds the driver as "adt" and the rate divided by 1000 as "asr"; if a put throws, the later
     * key is skipped and the exception is swallowed.
     */
    public void putAttributes(JSONObject jsonObject) {
        try {
            AudioAttributes aa = getAudioAttributes();
            jsonObject.put("adt", aa.drv);
            jsonObject.put("asr", aa.spr / 1000);
        } catch (JSONException e) {
        }
    }

    public synchronized ToneCache getToneCache() {
        return toneCache;
    }

    // Releases Bluetooth SCO, audio mode and audio focus
    public final void deactivate() {
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(bluetoothScoOn);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        // Resetting the cached mode and route makes the next activation apply its mode again and
        // treat any route as a change.
        audioMode = AudioManager.MODE_INVALID;
        audioRoute = AudioRoute.UNDEFINED;

        // store the attribute sequence and index unless the user has chosen one
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("andromeda.audio", 0);
            // A "sequence.user" entry means the user picked a sequence, so nothing is written.
            if (!sharedPreferences.contains("sequence.user")) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // A new sequence is stored with index 0, and the in-memory copy is reset to match;
                // an unchanged sequence only stores the current index, e.g. sequence unchanged at
                // index 2 writes index=2.
                if (!TextUtils.equals(attributeManager.sequence, attributeManager.savedSequence)) {
                    editor.putString("sequence", attributeManager.sequence);
                    editor.putInt("index", 0);
                    attributeManager.savedSequence = attributeManager.sequence;
                    attributeManager.index = 0;
                } else {
                    editor.putInt("index", attributeManager.index);
                }
                // apply() writes asynchronously, so this does not block on disk.
                editor.apply();
            }
        } catch (Throwable e) {
        }

        bluetoothScoRequested = false;
        // Dropping the pending SCO check stops it from routing audio again after deactivation.
        handler.removeMessages(MSG_BLUETOOTH_SC0_ON);
        forceSpeaker = false;
        AndromedaLog.log(TAG, "abandon audio focus");
        // Uses the same null listener as requestAudioFocus, so this releases that request.
        int res = audioManager.abandonAudioFocus(null);
        if (res != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            AndromedaLog.logAtLevel(AndromedaLog.Level.DEBUG, TAG, "abandoning audio focus failed");
        }
        AndromedaLog.logAtLevel(AndromedaLog.Level.DEBUG, TAG, "deactivateImpl");
    }

    public AudioAttributes getAudioAttributes() {
        // The attribute list is indexed by attributeManager.index, which deactivate resets to 0
        // whenever the sequence changes.
        return attributeManager.attributes.get(attributeManager.index);
    }

    public final boolean isBluetoothHeadsetConnected() {
        // Needs an enabled adapter, SCO support off call, and a connected headset profile; any
        // exception along the way counts as not connected.
        try {
            final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled() &&
                   audioManager != null && audioManager.isBluetoothScoAvailableOffCall() &&
                   adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        }
        catch (Exception e) {
            return false;
        }
    }

    public final boolean isWiredHeadsetOn() {
        if (audioManager != null) {
            return audioManager.isWiredHeadsetOn();
        }
        else {
            return false;
        }
    }

    public final boolean isRingTonePlaying() {
        Tone tone;
        // Player and current tone are read together under the tone manager's lock; only RING with
        // a live player counts as ringing.
        synchronized (toneManager) {
            tone = toneManager.player != null ? toneManager.currentTone : null;
        }
        return tone == Tone.RING;
    }

    public boolean isSpeakerOn() {
        return audioRoute == AudioRoute.SPEAKER;
    }

    public final void changeRoute(AudioRoute newRoute) {
        // A wired headset wins over the requested route, then a Bluetooth headset; newRoute
        // applies only when neither is present, though the log always shows the requested route.
        if (isWiredHeadsetOn()) {
            setAudioRoute(AudioRoute.PLUGGED);
        } else {
            if (isBluetoothHeadsetConnected()) {
                setAudioRoute(AudioRoute.BLUETOOTH);
            } else {
                setAudioRoute(newRoute);
            }
        }
        AndromedaLog.log(TAG, "onChangedAudioRoute : " + newRoute);
    }

    public void processToneEvent(ToneEvent ee) {
        final Tone type = ee.tone;
        final ToneResource toneResource;
        // The key check gives null for an unregistered id, which skips every operation below.
        if (toneResources.indexOfKey(ee.resourceId) >= 0) {
            toneResource = toneResources.get(ee.resourceId);
        } else {
            toneResource = null;
        }
        if (null != toneResource) {
            final ToneEvent.Operation opType = ee.operation;
            if (opType == ToneEvent.Operation.PLAY_ONCE) {
                if (toneManager.play(type, toneResource)) {
                    // toneEnded is set only when a play-once of an ending tone actually started
                    // playing.
                    if (type == Tone.END || type == Tone.END_THIS || type == Tone.UNAVAILABLE) {
                        toneEnded.set(true);
                    }
                }
            }
            else if (opType == ToneEvent.Operation.START) {
                toneManager.play(type, toneResource);
            }
            else if (opType == ToneEvent.Operation.STOP) {
                // STOP stops whatever tone is playing, whatever the event's tone type.
                toneManager.stop();
            }
        }
        AndromedaLog.log(TAG, "processToneEvent : type=" + type + ", opType=" +
              ee.operation + ", id=" + ee.resourceId);
    }


    public final void requestAudioFocus() {
        AndromedaLog.log(TAG, "request audio focus");
        // Transient gain on the voice-call stream with no focus listener; a refusal is only
        // logged.
        if (audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            AndromedaLog.logAtLevel(AndromedaLog.Level.DEBUG, TAG, "request audio focust failed");
        }
    }

    public final void updateAudioMode() {
        // MODE_RINGTONE while the ring tone plays, otherwise the current attributes' mode; setMode
        // is called only when this differs from the cache.
        final int mode = isRingTonePlaying() ? AudioManager.MODE_RINGTONE : getAudioAttributes().mod;

        if (audioMode != mode) {
            audioManager.setMode(mode);
            audioMode = mode;
            AndromedaLog.log(TAG, "setAudioMode : " + mode);
        }
    }

    /**
     * Returns true only when the route differs from the current one, which is what lets the
     * delayed handler restart the ring tone.
     */
    public final boolean setAudioRoute(AudioRoute newRoute) {

        AudioRoute oldRoute = audioRoute;

        if (oldRoute != newRoute) {
            switch (newRoute) {
                case SPEAKER:
                    updateAudioMode();
                    stopBluetoothSco();

                    if (audioManager != null)
                        audioManager.setSpeakerphoneOn(true);

                    AndromedaLog.log(TAG, "setRouteToLoudSpeaker");
                    audioRoute = AudioRoute.SPEAKER;
                    break;

                case HANDSET:
                    updateAudioMode();
                    stopBluetoothSco();

                    if (audioManager != null)
                        audioManager.setSpeakerphoneOn(false);

                    AndromedaLog.log(TAG, "setRouteToHandset");
                    audioRoute = AudioRoute.HANDSET;
                    break;

                case BLUETOOTH:
                    // Unlike updateAudioMode, the Bluetooth and wired branches use MODE_NORMAL
                    // while ringing.
                    final int bluetoothMode = isRingTonePlaying() ? AudioManager.MODE_NORMAL : getAudioAttributes().mod;
                    if (audioMode != bluetoothMode) {
                        audioManager.setMode(bluetoothMode);
                        audioMode = bluetoothMode;
                        AndromedaLog.log(TAG, "setAudioModeOnBluetooth : " + bluetoothMode);
                    }

                    // The flag is set before the availability check, so if SCO is unavailable no
                    // new attempt is made until stopBluetoothSco or deactivate clears it.
                    if (!bluetoothScoRequested && !isRingTonePlaying()) {
                        bluetoothScoRequested = true;
                        if (audioManager.isBluetoothScoAvailableOffCall()) {
                            if (!audioManager.isBluetoothScoOn()) {
                                audioManager.setBluetoothScoOn(true);
                            }
                            audioManager.startBluetoothSco();
                            // re-check the route once SCO had time to connect
                            handler.sendEmptyMessageDelayed(MSG_BLUETOOTH_SC0_ON, SCO_PERIOD_MILLIS);
                            AndromedaLog.log(TAG, "startRouteToBluetooth");
                        }
                    }

                    // The route is recorded as Bluetooth before SCO connects; the delayed check
                    // may then move it elsewhere.
                    audioRoute = AudioRoute.BLUETOOTH;
                    break;

                case PLUGGED:
                    final int pluggedMode = isRingTonePlaying() ? AudioManager.MODE_NORMAL : getAudioAttributes().mod;
                    if (audioMode != pluggedMode) {
                        audioManager.setMode(pluggedMode);
                        audioMode = pluggedMode;
                        AndromedaLog.log(TAG, "setAudioModeOnPlugged : " + pluggedMode);
                    }
                    stopBluetoothSco();
                    if (audioManager != null)
                        audioManager.setSpeakerphoneOn(false);

                    AndromedaLog.log(TAG, "setRouteToWiredHeadSet");
                    audioRoute = AudioRoute.PLUGGED;
                    break;

                default:
                    break;
            }

            // The listener is cast to AudioRouteDispatcher, and the new route goes to its handler
            // as message code 1.
            AudioRouteDispatcher dispatcher = (AudioRouteDispatcher) routeListener;
            Message message = Message.obtain(dispatcher.handler);
            message.what = 1;
            message.obj = audioRoute;
            dispatcher.handler.sendMessage(message);

            AndromedaLog.log(TAG, "setAudioRoute from " + oldRoute + " to " + audioRoute);

            return true;
        }
        return false;
    }

    public final void stopBluetoothSco() {
        // The guard lets the speaker, handset and wired branches call this on every change; a
        // pending SCO check is also cancelled.
        if (bluetoothScoRequested) {
            bluetoothScoRequested = false;
            handler.removeMessages(MSG_BLUETOOTH_SC0_ON);
            if (audioManager != null) {
                audioManager.stopBluetoothSco();
                if (audioManager.isBluetoothScoOn())
                    audioManager.setBluetoothScoOn(false);
            }
            AndromedaLog.log(TAG, "stopBluetoothSco");
        }
    }

    private native int nAddToneResource(String path);
}
