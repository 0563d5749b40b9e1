package voip.audio.session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.linecorp.andromeda.audio.AudioManager;
import com.linecorp.andromeda.audio.AudioRoute;
import com.linecorp.andromeda.common.AndromedaLog;

/**
 * Chooses where call audio is heard: speaker, handset, wired headset or Bluetooth. AudioManager
 * holds one and tears it down in stop(); DeviceStateReceiver changes the route when a headset is
 * plugged or unplugged. route stays UNDEFINED until a route is first chosen. After Bluetooth SCO
 * starts, AudioManager posts MSG_CHECK_BLUETOOTH (500 ms later) so the route follows whether the
 * headset really connected.
 */
public class AudioRouteManager {

    public static final String TAG = "AudioRouteManager";

    public static final int MSG_CHECK_BLUETOOTH = 1000;

    /** Told each time the route changes. */
    public interface AudioManagerListener {
        void onAudioRouteChanged(AudioRoute route);
    }

    public final android.media.AudioManager audioManager;
    public final Handler handler;
    public AudioManagerListener listener;

    public AudioRoute route = AudioRoute.UNDEFINED;
    public boolean speakerRequested;
    public boolean bluetoothRequested;
    /** The SCO state found at creation, restored when the call audio stops. */
    public final boolean savedBluetoothScoOn;

    public AudioRouteManager(Context context) {
        audioManager = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        savedBluetoothScoOn = audioManager != null && audioManager.isBluetoothScoOn();
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_CHECK_BLUETOOTH) {
                    setRouteToBluetooth(bluetoothRequested
                            && AudioManager.isBluetoothHeadsetConnected(audioManager));
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Routes to the Bluetooth headset, or back to the route the user would get without it.
     */
    public final void setRouteToBluetooth(boolean on) {
        if (on) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
            setRoute(AudioRoute.BLUETOOTH);
        } else {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
            final AudioRoute newRoute = routeWithoutBluetooth();
            audioManager.setSpeakerphoneOn(newRoute == AudioRoute.SPEAKER);
            setRoute(newRoute);
        }
    }

    /**
     * Switches to the given route; asking for the speaker or Bluetooth also records the request.
     */
    public final void changeRoute(AudioRoute newRoute) {
        if (newRoute == null || newRoute == AudioRoute.UNDEFINED) {
            return;
        }
        switch (newRoute) {
            case BLUETOOTH:
                bluetoothRequested = true;
                setRouteToBluetooth(AudioManager.isBluetoothHeadsetConnected(audioManager));
                return;
            case SPEAKER:
                speakerRequested = true;
                break;
            case HANDSET:
                speakerRequested = false;
                break;
            default:
                break;
        }
        if (route == AudioRoute.BLUETOOTH) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
        audioManager.setSpeakerphoneOn(newRoute == AudioRoute.SPEAKER);
        setRoute(newRoute);
    }

    /**
     * Goes back to the default route: Bluetooth if it was asked for and is connected, else a wired
     * headset, else the speaker (when speakerOn) or the handset.
     */
    public final void resetRoute(boolean speakerOn) {
        speakerRequested = speakerOn;
        if (bluetoothRequested && AudioManager.isBluetoothHeadsetConnected(audioManager)) {
            setRouteToBluetooth(true);
            return;
        }
        final AudioRoute newRoute = routeWithoutBluetooth();
        audioManager.setSpeakerphoneOn(newRoute == AudioRoute.SPEAKER);
        setRoute(newRoute);
    }

    private AudioRoute routeWithoutBluetooth() {
        if (AudioManager.isWiredHeadsetConnected(audioManager)) {
            return AudioRoute.PLUGGED;
        }
        return speakerRequested ? AudioRoute.SPEAKER : AudioRoute.HANDSET;
    }

    private void setRoute(AudioRoute newRoute) {
        final boolean changed = route != newRoute;
        route = newRoute;
        AndromedaLog.log(AndromedaLog.Level.INFO, TAG, "route : " + newRoute);
        final AudioManagerListener l = listener;
        if (changed && l != null) {
            l.onAudioRouteChanged(newRoute);
        }
    }
}
