/*
 * Manages the call audio session for the native engine. A single instance, from getInstance and
 * then init, owns the system AudioManager, the audio focus and a TonePlayer. It registers tone
 * URIs with the native layer so that native ToneEvents can be played through processToneEvent.
 * open starts a call by taking focus and picking an output route, and setRoute is the one place
 * that switches between speaker, handset, wired and Bluetooth SCO output and reports the result to
 * AndromedaCore. After an end or unavailable tone, release is deferred through pendingStop until
 * ToneCompletionListener sees playback finish or StopMessageCallback fires two seconds later.
 */
package jp.quatenex.amp.android.core.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.linecorp.andromeda.audio.TonePlayer;
import com.linecorp.andromeda.audio.ToneController;
import com.linecorp.andromeda.core.AndromedaCore;
import com.linecorp.andromeda.core.session.event.ToneEvent;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.chat.api.AppUtilKt;
import jp.quatenex.amp.android.constant.AmpKitToneConfig;
import jp.quatenex.amp.android.core.jni.AmpJNIWrapper;
import jp.quatenex.amp.android.core.jni.constant.AmpToneDescriptT;
import jp.quatenex.amp.android.core.jni.constant.AmpTonePlayerOperationT;

public class AmpAudioManager {
    
    /**
     * Null until init runs. The routing helpers check for null, but open, release and
     * onChangedRingerMode use it directly, so init must be called first.
     */
    AudioManager audioManager;
    private static AmpAudioManager instance;
    private TonePlayer tonePlayer;
    private Context context;
    private int ringerMode;
    private AudioFocusListener focusListener;
    private boolean videoMode;
    private boolean bluetoothScoActive;
    /**
     * Package-private because ToneCompletionListener reads and clears it. While it is true, stop()
     * does nothing, so an end tone can finish before the session is released.
     */
    boolean pendingStop;
    /**
     * Starts as UNDEFINED and open resets it to UNDEFINED, so the first setRoute of a call never
     * matches the current route and always applies the new one.
     */
    private AmpAudioRoute route = AmpAudioRoute.UNDEFINED;
    /**
     * Maps each AmpToneDescriptT to the AudioResource that holds its URI and native tone id.
     * setToneResource fills it and only destroy empties it.
     */
    private Map toneMap = new HashMap();
    private static final String LOG_TAG = "AmpAudioManager";
    /**
     * Used as the Handler message code for the deferred release, not as a time. The delay itself
     * is the 2000 ms passed in processToneEvent.
     */
    static final int MESSAGE_STOP_DELAY = 7000;
    /**
     * Native tone id shared by all URIs that are not android.resource URIs. It stays -1 until the
     * first such URI is registered.
     */
    private int silentToneId = -1;
    /**
     * Bound to the main looper, so the deferred release in StopMessageCallback runs on the main
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new StopMessageCallback(this));
    
    /**
     * Creates the single instance lazily under a class lock and checks again inside the lock, so
     * two racing callers get the same object.
     */
    public static AmpAudioManager getInstance() {
        if (instance == null) {
            synchronized (AmpAudioManager.class) {
                if (instance == null) {
                    instance = new AmpAudioManager();
                }
            }
        }
        return instance;
    }

    private AmpAudioManager() {
    }

    /**
     * Must run before the other methods, since it sets context and audioManager. Calling it again
     * first abandons focus on the previous listener, then installs a fresh ToneController, which
     * setTonePlayer wires to a ToneCompletionListener.
     */
    public void init(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        ringerMode = AudioManager.RINGER_MODE_NORMAL;
        if (focusListener != null) {
            focusListener.abandon();
            focusListener = null;
        }
        focusListener = new AudioFocusListener(this);
        setTonePlayer(new ToneController());
    }

    /**
     * stop() is skipped while pendingStop is set, so a pending end tone still releases later. The
     * tone map is cleared either way, so processToneEvent plays nothing until tones are registered
     * again.
     */
    public void destroy() {
        stop();
        toneMap.clear();
    }

    public void open(boolean videoMode) {
        // Stopping the current tone and removing any queued release keeps the previous call's
        // end-tone release from tearing down this new session.
        tonePlayer.stop();
        handler.removeMessages(MESSAGE_STOP_DELAY);
        AudioFocusListener focusListener = this.focusListener;
        AppUtilKt.logAmpInfo(LOG_TAG, "request audio focus");
        // Requests transient focus on the voice call stream. A refusal is only logged, and call
        // setup continues.
        if (focusListener.manager.audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            AppUtilKt.logAmpInfo(LOG_TAG, "request audio focust failed");
        }
        bluetoothScoActive = false;
        pendingStop = false;
        this.videoMode = videoMode;
        // Stores the ringer mode so that onChangedRingerMode can detect later changes against it.
        ringerMode = audioManager.getRingerMode();
        // Resetting to UNDEFINED forces setRoute to apply the route even if it equals the one left
        // by the previous call. A wired or Bluetooth headset still wins over the speaker or
        // handset requested here.
        route = AmpAudioRoute.UNDEFINED;
        routeAudio(this.videoMode ? AmpAudioRoute.SPEAKER : AmpAudioRoute.HANDSET);
    }

    /**
     * Does nothing while pendingStop is set, because the deferred path will call release instead.
     */
    public void stop() {
        if (!pendingStop) {
            release();
        }
    }

    /**
     * Shared teardown used by stop, StopMessageCallback and ToneCompletionListener. It removes any
     * queued release so a later timer does not repeat it, abandons focus, ends SCO and returns the
     * audio mode to normal.
     */
    final void release() {
        handler.removeMessages(MESSAGE_STOP_DELAY);
        focusListener.abandon();
        stopBluetoothSco();
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }
    
    /**
     * Only a different instance is stored and given a new ToneCompletionListener. Passing the
     * current player again changes nothing.
     */
    public void setTonePlayer(@NonNull TonePlayer tonePlayer) {
        if (this.tonePlayer != tonePlayer) {
            this.tonePlayer = tonePlayer;
            this.tonePlayer.setListener(new ToneCompletionListener(this));
        }
    }

    /**
     * Re-routes only when the mode actually changes. Video prefers the speaker and voice prefers
     * the handset, and headsets still take precedence through routeAudio.
     */
    public void setVideoMode(boolean isVideo) {
        if (videoMode != isVideo) {
            videoMode = isVideo;
            routeAudio(videoMode ? AmpAudioRoute.SPEAKER : AmpAudioRoute.HANDSET);
        }
    }

    public void setAudioMute(boolean isMuted) {
        AmpJNIWrapper.ampKitAudioPlayMute(isMuted);
    }

    public boolean isAudioMute() {
        return AmpJNIWrapper.ampKitIsAudioPlayMute();
    }
    
    public boolean isSpeakerOn() {
        return route == AmpAudioRoute.SPEAKER;
    }
    
    /**
     * The priority is wired headset, then Bluetooth headset, then the requested route. For
     * example, voice mode with a Bluetooth headset and nothing plugged in gives BLUETOOTH.
     */
    private void routeAudio(AmpAudioRoute route) {
        if (isWiredHeadsetConnected()) {
            setRoute(AmpAudioRoute.PLUGGED);
            return;
        }
        if (isBluetoothHeadsetConnected()) {
            setRoute(AmpAudioRoute.BLUETOOTH);
            return;
        }
        setRoute(route);
    }

    /**
     * Turning the speaker on forces SPEAKER even with a headset connected. Turning it off falls
     * back to wired, then Bluetooth, then handset. It always returns true because setRoute does.
     */
    public boolean onChangedSpeakerMode(boolean speakerOn) {
        AmpAudioRoute route = AmpAudioRoute.SPEAKER;
        if (!speakerOn) {
            if (isWiredHeadsetConnected()) {
                route = AmpAudioRoute.PLUGGED;
            } else {
                if (isBluetoothHeadsetConnected()) {
                    route = AmpAudioRoute.BLUETOOTH;
                } else {
                    route = AmpAudioRoute.HANDSET;
                }
            }
        }
        AppUtilKt.logAmpInfo(LOG_TAG, "onChangedSpeakerMode(" + speakerOn + ")");
        return setRoute(route);
    }

    /**
     * Falls back to Bluetooth, then speaker, then handset. isSpeakerOn reads the current route,
     * which is PLUGGED right after an unplug. So a voice call that was on speaker before the
     * headset went in returns to HANDSET, and only video mode picks the speaker.
     */
    public void onChangedHeadsetMode(boolean isConnected) {
        AmpAudioRoute route = AmpAudioRoute.HANDSET;
        if (isConnected) {
            route = AmpAudioRoute.PLUGGED;
        } else if(isBluetoothHeadsetConnected()){
            route = AmpAudioRoute.BLUETOOTH;
        } else if (videoMode || isSpeakerOn()) {
            route = AmpAudioRoute.SPEAKER;
        }
        setRoute(route);
        AppUtilKt.logAmpInfo(LOG_TAG, "on change routing(headset) isConnected=" + isConnected);
    }

    /**
     * Mirrors onChangedHeadsetMode with the wired headset as the fallback. On a disconnect it goes
     * to PLUGGED if a wire is present, else to SPEAKER in video mode or when already on speaker,
     * else to HANDSET.
     */
    public void onChangedBluetoothHeadsetState(boolean isConnected) {
        AmpAudioRoute route = AmpAudioRoute.HANDSET;
        if (isConnected) {
            route = AmpAudioRoute.BLUETOOTH;
        } else if (isWiredHeadsetConnected()) {
            route = AmpAudioRoute.PLUGGED;
        } else if (videoMode || isSpeakerOn()) {
            route = AmpAudioRoute.SPEAKER;
        }
        setRoute(route);
        AppUtilKt.logAmpInfo(LOG_TAG, "on change routing(bluetooth) ");
    }

    public void onChangedBluetoothScoAudioState(boolean isConnected) {
    }

    /**
     * Descriptors with no registered resource are only logged. One-time END, END_THIS and
     * UNAVAILABLE tones set pendingStop and queue a release 2000 ms later, so the session is
     * released by whichever comes first, the end of playback or the timer.
     */
    public void processToneEvent(ToneEvent toneEvent) {
        AudioResource audioResource = (AudioResource)toneMap.get(toneEvent.descriptor);
        if (audioResource != null) {
            if (toneEvent.playerOperation == AmpTonePlayerOperationT.AMP_TONE_PLAYER_OP_PLAY_ONETIME) {
                tonePlayer.play(toneEvent.descriptor, audioResource.uri, context);
                if ((toneEvent.descriptor == AmpToneDescriptT.AMP_TONE_DESC_END
                        || toneEvent.descriptor == AmpToneDescriptT.AMP_TONE_DESC_END_THIS
                        || toneEvent.descriptor == AmpToneDescriptT.AMP_TONE_DESC_UNAVAILABLE)
                        && toneEvent.playerOperation == AmpTonePlayerOperationT.AMP_TONE_PLAYER_OP_PLAY_ONETIME) {
                    pendingStop = true;
                    handler.sendEmptyMessageDelayed(MESSAGE_STOP_DELAY, 2000);
                }
            } else if (toneEvent.playerOperation == AmpTonePlayerOperationT.AMP_TONE_PLAYER_OP_START) {
                // The ring tone switches the system into ringtone mode before playing, which is
                // the mode onChangedRingerMode checks for.
                if (toneEvent.descriptor == AmpToneDescriptT.AMP_TONE_DESC_RING) {
                    audioManager.setMode(AudioManager.MODE_RINGTONE);
                }
                tonePlayer.play(toneEvent.descriptor, audioResource.uri, context);
            } else if (toneEvent.playerOperation == AmpTonePlayerOperationT.AMP_TONE_PLAYER_OP_STOP) {
                tonePlayer.stop();
            }
        }
        AppUtilKt.logAmpInfo(LOG_TAG, "processToneEvent : type=" + toneEvent.descriptor +", opType=" + toneEvent.playerOperation + ", id=" + toneEvent.playCount);
    }

    /**
     * Acts only while in ringtone mode, and only when the ringer mode differs from the one stored
     * by open. In that case the ring tone is started again through the player.
     */
    public void onChangedRingerMode() {
       if (audioManager.getMode() == AudioManager.MODE_RINGTONE) {
           int newRingerMode = audioManager.getRingerMode();
           if (ringerMode != newRingerMode) {
               ringerMode = newRingerMode;
               final AudioResource audioResource = (AudioResource)toneMap.get(AmpToneDescriptT.AMP_TONE_DESC_RING);
               if (audioResource != null) {
                   tonePlayer.play(AmpToneDescriptT.AMP_TONE_DESC_RING, audioResource.uri, context);
               }
           }
       }
    }

    /**
     * Registers each tone from the config with the native layer. A null URI is skipped and keeps
     * any earlier registration for that tone.
     */
    public void setAmpKitToneConfig(AmpKitToneConfig config) {
        setToneResource(AmpToneDescriptT.AMP_TONE_DESC_TRYING, config.tryingTone);
        setToneResource(AmpToneDescriptT.AMP_TONE_DESC_UNAVAILABLE, config.unavailableTone);
        setToneResource(AmpToneDescriptT.AMP_TONE_DESC_RB, config.ringbackTone);
        setToneResource(AmpToneDescriptT.AMP_TONE_DESC_RING, config.ringTone);
        setToneResource(AmpToneDescriptT.AMP_TONE_DESC_END, config.callEndTone);
        setToneResource(AmpToneDescriptT.AMP_TONE_DESC_END_THIS, config.callEndThisTone);
    }

    /**
     * Registering the same URI again for a type is skipped. URIs whose scheme is not
     * android.resource all share one native id created from a null path. Resource URIs are turned
     * into a native path by openFromResource and each gets its own id. The id is passed as the
     * AudioResource's second argument and read back as type by getAmpKitToneId.
     */
    private void setToneResource(AmpToneDescriptT type, Uri uri) {
        if ((type == null) || (uri == null)) {
            return;
        }
        AudioResource audioResource = (AudioResource)toneMap.get(type);
        if (audioResource != null && audioResource.uri.equals(uri)) {
            return;
        }
        if (isRemoteUri(uri.toString())) {
            if (silentToneId == -1) {
                silentToneId = AmpJNIWrapper.ampKitAddToneResource(null);
            }
            toneMap.put(type, new AudioResource(uri, silentToneId));
        } else {
            String naviteResourcePath = openFromResource(uri.toString());
            toneMap.put(type, new AudioResource(uri, AmpJNIWrapper.ampKitAddToneResource(naviteResourcePath)));
        }
    }

    /**
     * Only the android.resource scheme, compared case-insensitively, counts as local. Any other
     * scheme, a missing scheme, or a parse failure returns true.
     */
    private static boolean isRemoteUri(String url) {
        try {
            Uri uri = Uri.parse(url);
            if (uri != null && "android.resource".equalsIgnoreCase(uri.getScheme())) {
                return false;
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    /**
     * Searches the registered tones one by one. Non-resource URIs share silentToneId, so several
     * URIs can return the same id. A null or unknown URI gives -1.
     */
    public int getAmpKitToneId(Uri uri) {
        if (uri != null) {
            for (AmpToneDescriptT type : (Set<AmpToneDescriptT>) toneMap.keySet()) {
                AudioResource audioResource = (AudioResource)toneMap.get(type);
                if (audioResource != null && audioResource.uri.equals(uri)) {
                    return audioResource.type;
                }
            }
        }
        return -1;
    }

    public String openFromResource(String uri) {
        AssetFileDescriptor afd = null;
        try {
            Uri uri2 = Uri.parse(uri);
            if (uri2 == null || !"android.resource".equalsIgnoreCase(uri2.getScheme())) {
                return uri;
            }
            int resId = Integer.parseInt(uri2.getLastPathSegment());
            afd = context.getResources().openRawResourceFd(resId);
            FileDescriptor fd = afd.getFileDescriptor();
            // FileDescriptor has no public getter for its int number, so the private descriptor
            // field is read by reflection. If the field is absent, the catch returns the original
            // URI.
            Field descriptor = fd.getClass().getDeclaredField("descriptor");
            descriptor.setAccessible(true);
            int fdNo = (Integer) descriptor.get(fd);
            long offset = afd.getStartOffset();
            long length = afd.getLength();
            // The string uses the number returned by the native call rather than fdNo, because
            // afd, which owns fdNo, is closed in the finally block.
            int dupNo = AmpJNIWrapper.ampKitJniDupFileDescriptor(fdNo);
            return  "file.descriptor://" + dupNo + "?offset=" + offset + "&length=" + length;
        } catch (Exception e) {
            return uri;
        } finally {
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Does nothing when the route is unchanged. Speaker, handset and wired routes set the native
     * call mode, stop SCO and switch the speakerphone. Bluetooth instead sets the native Bluetooth
     * mode and starts SCO. Exceptions are logged, the new route is recorded anyway and then
     * reported to AndromedaCore, and the method always returns true.
     */
    private boolean setRoute(AmpAudioRoute route) {
        AmpAudioRoute oldRoute = this.route;
        if (this.route != route) {
            switch (route) {
                case SPEAKER:
                    configureVoipMode();
                    try {
                        AppUtilKt.logAmpInfo(LOG_TAG,"setRouteToLoudSpeaker");
                        stopBluetoothSco();
                        if (audioManager != null) {
                            audioManager.setSpeakerphoneOn(true);
                        }
                    } catch (Exception e) {
                        AppUtilKt.logAmpInfo(LOG_TAG, "exception setRouteToLoudSpeaker : "+ e.getMessage());
                    }
                    this.route = AmpAudioRoute.SPEAKER;
                    break;
                case HANDSET:
                    configureVoipMode();
                    try {
                        AppUtilKt.logAmpInfo(LOG_TAG,"setRouteToHandset bluetooth : " + bluetoothScoActive);
                        stopBluetoothSco();
                        if (audioManager != null) {
                            audioManager.setSpeakerphoneOn(false);
                        }
                    } catch (Exception e) {
                        AppUtilKt.logAmpInfo(LOG_TAG,"exception setRouteToHandset : "+ e.getMessage());
                    }
                    this.route = AmpAudioRoute.HANDSET;
                    break;

                case BLUETOOTH:
                    try {
                        if (audioManager != null) {
                            int currentAudioMode = audioManager.getMode();
                            int bluetoothAudioMode = AmpJNIWrapper.ampKitAudioSettingBluetoothAudioMode();
                            if (currentAudioMode != bluetoothAudioMode) {
                                audioManager.setMode(bluetoothAudioMode);
                                AppUtilKt.logAmpInfo(LOG_TAG, "setAudioModeOnBluetooth : [" + currentAudioMode + "] -> [" + audioManager.getMode() + "(setVal="+ bluetoothAudioMode + ")" +"]");
                            }
                        }
                    } catch(Exception e) {
                        AppUtilKt.logAmpInfo(LOG_TAG, "exception setAudioModeOnBluetooth : "+ e.getMessage());
                    }

                    try {
                        AppUtilKt.logAmpInfo(LOG_TAG, "setRouteToBluetooth : " + bluetoothScoActive);
                        // bluetoothScoActive keeps SCO from being started twice. It is set even
                        // when SCO is unavailable off call, so stopBluetoothSco still makes its
                        // stop call later.
                        if (audioManager != null && !bluetoothScoActive) {
                            audioManager.setSpeakerphoneOn(false);
                            bluetoothScoActive = true;
                            if (audioManager.isBluetoothScoAvailableOffCall()) {
                                AppUtilKt.logAmpInfo(LOG_TAG, "starting bluetooth sco");
                                if (!audioManager.isBluetoothScoOn()) {
                                    audioManager.setBluetoothScoOn(true);
                                }
                                audioManager.startBluetoothSco();
                            }
                        }
                    } catch (Exception e) {
                        AppUtilKt.logAmpInfo(LOG_TAG, "exception setRouteToBluetooth : "+ e.getMessage());
                    }
                    this.route = AmpAudioRoute.BLUETOOTH;
                    break;
                case PLUGGED:
                    configureVoipMode();
                    try {
                        AppUtilKt.logAmpInfo(LOG_TAG,"setRouteToHandset wiredHeadset : ");
                        stopBluetoothSco();
                        if (audioManager != null) {
                            audioManager.setSpeakerphoneOn(false);
                        }
                    } catch (Exception e) {
                        AppUtilKt.logAmpInfo(LOG_TAG,"exception setRouteToHandset : "+ e.getMessage());
                    }
                    this.route = AmpAudioRoute.PLUGGED;
                    break;
            }
            AndromedaCore.getInstance();
            AndromedaCore.notifyAudioRoute(this.route);
            AppUtilKt.logAmpInfo(LOG_TAG, "setAudioRoute from " + oldRoute + " to " + this.route);
        }
        return true;
    }

    /**
     * Sets the call audio mode from the native settings, but only when the current mode differs.
     * Failures are only logged.
     */
    private void configureVoipMode() {
        if (audioManager != null) {
            try {
                int currentMode = audioManager.getMode();
                int callMode = AmpAudioSettings.getAudioModeCall();
                if (currentMode != callMode) {
                    audioManager.setMode(callMode);
                    AppUtilKt.logAmpInfo(LOG_TAG, "setVoIPMode : [" + currentMode + "] -> [" + audioManager.getMode() + "(setVal="+ callMode + ")" +"]");
                }
            } catch (Exception e) {
                AppUtilKt.logAmpInfo(LOG_TAG,"exception setVoIPMode : "+ e.getMessage());
            }
        }
    }

    /**
     * The flag is cleared before stopping, so even if the stop throws, SCO stays marked inactive
     * and later calls do nothing.
     */
    private void stopBluetoothSco() {
        try {
            AppUtilKt.logAmpInfo(LOG_TAG,"stopBluetoothSco : " + bluetoothScoActive);
            if (bluetoothScoActive) {
                bluetoothScoActive = false;
                if (audioManager != null) {
                    AppUtilKt.logAmpInfo(LOG_TAG,"stopping bluetooth sco");
                    audioManager.stopBluetoothSco();
                    if (audioManager.isBluetoothScoOn()) {
                        audioManager.setBluetoothScoOn(false);
                    }
                }
            }
        } catch (Exception e) {
            AppUtilKt.logAmpInfo(LOG_TAG,"exception stopBluetoothSco : "+ e.getMessage());
        }
    }

    /**
     * Returns false before init, since audioManager is still null.
     */
    private boolean isWiredHeadsetConnected() {
        if (audioManager != null) {
            return audioManager.isWiredHeadsetOn();
        }
        return false;
    }

    /**
     * True only when the adapter exists and is enabled, SCO is usable off call and the headset
     * profile reports connected. Any exception gives false.
     */
    private boolean isBluetoothHeadsetConnected() {
        boolean isBTConnected = false;
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                if (audioManager != null && audioManager.isBluetoothScoAvailableOffCall()) {
                    int headsetState = bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET);
                    if (headsetState == BluetoothProfile.STATE_CONNECTED) {
                        isBTConnected = true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return isBTConnected;
    }

}
