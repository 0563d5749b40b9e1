/*
 * Dispatches system broadcasts for phone state, connectivity, wired headset, ringer mode,
 * Bluetooth headset and SCO audio to the listener fields. The fields are typed as empty interfaces
 * but are cast to concrete classes, so networkListener must be a NetworkMonitor and audioListener
 * an AudioManager, or the casts throw. Except for SCO, which checks inside onScoStateChanged, a
 * broadcast is ignored when its listener field is null. Disconnects, hand-over and Wi-Fi SSID
 * updates go to native device control through NativeRegistry.
 */
package app.call.device;

import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.linecorp.andromeda.audio.AudioManager;
import com.linecorp.andromeda.audio.AudioRoute;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.AndromedaCoreLogger;
import com.linecorp.andromeda.core.session.constant.AccessNetwork;
import com.linecorp.andromeda.core.session.constant.CallTerminationCode;

import voip.audio.session.AudioRouteManager;
import session.jni.NativeRegistry;

public class DeviceStateReceiver extends BroadcastReceiver {

	public static final String TAG = DeviceStateReceiver.class.getSimpleName();

	public interface TelephonyListener {
	}

	public interface NetworkListener {
	}

	public interface AudioStateListener {
	}
	
	public NetworkListener networkListener;
	public TelephonyListener telephonyListener;
	public AudioStateListener audioListener;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// A null or empty action is ignored.
		if (TextUtils.isEmpty(action)) { 
			return;
		}
		if (action.compareTo("android.intent.action.PHONE_STATE") == 0) {
			String state = intent.getStringExtra("state");
			// Only OFFHOOK counts as calling, so ringing or idle states do nothing.
			boolean calling = TextUtils.equals(TelephonyManager.EXTRA_STATE_OFFHOOK, state);
			AndromedaLog.log(AndromedaLog.Level.DEBUG, TAG, "phone state changed: calling = " + calling);
			// A device call going off-hook asks native control to disconnect all sessions with
			// THIS_PHONE_CALL_EVENT's id, but only when a telephony listener is set.
			if (calling && telephonyListener != null) {
				final int callingFlag = CallTerminationCode.THIS_PHONE_CALL_EVENT.id;
				DefaultListener defaultListener = (DefaultListener) telephonyListener;
				NativeRegistry.NativeBridgeHolder.get().deviceControl.tryDisconnectAll(callingFlag);
			}
		} else if (action.compareTo("android.net.conn.CONNECTIVITY_CHANGE") == 0) {
			// networkInfo may be null, which getCurrentNetwork reports as DISCONNECT.
			NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
			if (networkListener != null) {
				NetworkMonitor monitor = (NetworkMonitor) networkListener;
				AccessNetwork network = monitor.getCurrentNetwork(networkInfo);
				// Nothing happens until updateNetwork has set currentNetwork once.
				// getCurrentNetwork never returns null, so this check in effect only guards
				// currentNetwork.
				if (network != null && monitor.currentNetwork != null) {
					if (AndromedaCoreLogger.isCoreLogEnabled()) {
						AndromedaLog.log(AndromedaLog.Level.INFO, NetworkMonitor.TAG,
								"has received connectivity runOnWorking: net=" + monitor.currentNetwork + " --> net=" + network);
					}
					// updateNetwork runs only on a real change, and a move to DISCONNECT skips the
					// hand-over.
					if (network != monitor.currentNetwork) {
						monitor.updateNetwork(network);
						if (network != AccessNetwork.DISCONNECT) {
							if (AndromedaCoreLogger.isCoreLogEnabled()) {
								AndromedaLog.log(AndromedaLog.Level.INFO, NetworkMonitor.TAG, "hand-over : ampManHandleLocalIPChanged");
							}
							NativeRegistry.NativeBridgeHolder.get().deviceControl.handOver();
						}
					}
					// The SSID is pushed on every connected Wi-Fi broadcast,
					// even when the network did not change.
					if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
						WifiManager wifiManager = monitor.wifiManager;
						WifiInfo wifiInfo = null;
						if (wifiManager != null) {
							wifiInfo = wifiManager.getConnectionInfo();
						}
						// A null or empty SSID is skipped.
						if (wifiInfo != null && wifiInfo.getSSID() != null && wifiInfo.getSSID().length() > 0) {
							String ssid = wifiInfo.getSSID();
							// Uri.encode escapes quotes and spaces, so a quoted SSID such as "my
							// net" becomes %22my%20net%22.
							String encodedSsid = Uri.encode(ssid);
							NativeRegistry.NativeBridgeHolder.get().deviceControl.setWifiSsid(encodedSsid);
							if (AndromedaCoreLogger.isCoreLogEnabled()) {
								AndromedaLog.log(AndromedaLog.Level.INFO, NetworkMonitor.TAG,
										"WiFi SSID is obtained. ssid=" + ssid + " encoded=" + encodedSsid);
							}
						}
					}
				}
			}
		} else if (action.compareTo("android.intent.action.HEADSET_PLUG") == 0) {
			// Any positive state extra means plugged; a missing extra defaults to 0 and reads as
			// unplugged.
			boolean isPlugged = intent.getIntExtra("state", 0) > 0;
			if (audioListener != null) {
				AudioManager audioManager = (AudioManager) audioListener;
				// An inactive audio manager only logs the change.
				if (!audioManager.isActivated()) {
					AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager", "not activated - onHeadsetPlugChanged: " + isPlugged);
				} else {
					if (isPlugged) {
						audioManager.onHeadsetPlugged();
					} else {
						audioManager.onHeadsetUnplugged();
					}
					AudioRouteManager routeManager = audioManager.routeController;
					// The route changes only once one is defined: plugging selects PLUGGED and
					// unplugging calls resetRoute(false); refreshState runs in both cases.
					if (routeManager.route != AudioRoute.UNDEFINED) {
						if (isPlugged) {
							routeManager.changeRoute(AudioRoute.PLUGGED);
						} else {
							routeManager.resetRoute(false);
						}
						AndromedaLog.log(AndromedaLog.Level.INFO, AudioRouteManager.TAG, "on change routing(headset) isPlugged=" + isPlugged);
					}
					audioManager.refreshState();
					AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager", "onHeadsetPlugChanged : " + isPlugged);
				}
			}
		} else if (action.compareTo("android.media.RINGER_MODE_CHANGED") == 0) {
			// Ringer changes refresh state without checking whether the audio manager is
			// activated.
			if (audioListener != null) {
				((AudioManager) audioListener).refreshState();
				AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager", "onRingerModeChanged");
			}
		} else if (action.compareTo("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED") == 0) {
			// Only STATE_CONNECTED counts as connected; a missing extra defaults to 0 and reads as
			// not connected.
			boolean connected = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0) == BluetoothProfile.STATE_CONNECTED;
			if (audioListener != null) {
				AudioManager audioManager = (AudioManager) audioListener;
				if (!audioManager.isActivated()) {
					AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager", "not activated - onBluetoothStateChanged: " + connected);
				} else {
					audioManager.onBluetoothStateChanged(connected);
					AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager", "onBluetoothStateChanged : " + connected);
				}
			}
		} else if (action.compareTo("android.media.ACTION_SCO_AUDIO_STATE_UPDATED") ==0) {
			// A missing extra gives -1, which matches neither branch, and other SCO states are
			// ignored as well.
			int state = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
			if (state == android.media.AudioManager.SCO_AUDIO_STATE_CONNECTED){
				onScoStateChanged(true);
			} else if (state == android.media.AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
				onScoStateChanged(false);
			}
		}
	}

	public final void onScoStateChanged(boolean on) {
		// Casting a null listener yields null, so the null check below still covers it; SCO
		// changes feed the same onBluetoothStateChanged as the headset profile broadcast.
		AudioManager audioManager = (AudioManager) audioListener;
		if(audioManager != null) {
			if (!audioManager.isActivated()) {
				AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager", "not activated - onScoAudioChanged: " + on);
				return;
			}
			audioManager.onBluetoothStateChanged(on);
			AndromedaLog.log(AndromedaLog.Level.INFO, "AudioManager", "onScoAudioChanged : " + on);
		}
	}
}
