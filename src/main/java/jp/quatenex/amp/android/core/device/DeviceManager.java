/*
 * Tracks the network type, local IP and audio-route broadcasts, and forwards changes to the native
 * layer through AmpJNIWrapper and to AmpAudioManager. setContext must be called before start.
 * start records the current network and IP, acquires locks through LockManager and registers this
 * singleton for six actions; stop unregisters it. onReceive dispatches on the action. Connectivity
 * rechecks (what 2000) and delayed Bluetooth notifications (what 1000) run through a main-looper
 * Handler whose callback is DeviceMessageHandler, which reads the same fields.
 */
package jp.quatenex.amp.android.core.device;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.chat.api.AppUtilKt;
import jp.quatenex.amp.android.core.audio.AmpAudioManager;
import jp.quatenex.amp.android.core.jni.AmpJNIWrapper;
import jp.quatenex.amp.android.core.jni.constant.AmpAccessNetT;
import jp.quatenex.amp.android.core.jni.constant.AmpTerminationCallT;

public class DeviceManager extends BroadcastReceiver {
	private static DeviceManager manager;

	public static DeviceManager getInstance() {
		if (manager == null) {
			synchronized(DeviceManager.class) {
				if (manager == null) {
					manager = new DeviceManager();
				}
			}
		}

		return manager;
	}

	private DeviceManager() {
	}

	Context context;
	public final void setContext(Context context) {
		this.context = context;
	}

	private String localIp;
	private AmpAccessNetT accessNet;

	/**
	 * Each step has its own catch, so one failure still lets the later steps run. If
	 * updateAccessNet throws before assigning accessNet, the field stays null and
	 * onConnectivityChanged ignores broadcasts.
	 */
	public final void start() {
		try {
			updateAccessNet(getCurrentAccessNet());
		}
		catch (Exception e) {
			AppUtilKt.logAmpDebug("AmpDeviceManager", "exception in start" + " :" + e.getMessage());
		}

		try {
			localIp = getLocalHostIp();
		} catch (Exception e) {
			AppUtilKt.logAmpDebug("AmpDeviceManager", "exception in start" + " :" + e.getMessage());
		}
		bluetoothConnected = false;
		headsetPlugged  = false;
		
		try {
			// All six filters are added to this one receiver, so the single unregisterReceiver
			// call in stop removes every action.
			context.registerReceiver(this, new IntentFilter("android.intent.action.HEADSET_PLUG"));
			context.registerReceiver(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
			context.registerReceiver(this, new IntentFilter("android.media.RINGER_MODE_CHANGED"));
			context.registerReceiver(this, new IntentFilter("android.intent.action.PHONE_STATE"));
			context.registerReceiver(this, new IntentFilter("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED"));
			context.registerReceiver(this, new IntentFilter("android.media.ACTION_SCO_AUDIO_STATE_UPDATED"));
		} catch (Exception e) {
			AppUtilKt.logAmpDebug("AmpDeviceManager", "exception in start" + " :" + e.getMessage());
		}

		AppUtilKt.logAmpInfo("AmpDeviceManager", "started: net=" + accessNet + ", ip=" + localIp);
	}
	
	/**
	 * Swallows the IllegalArgumentException raised when the receiver is not registered; locks held
	 * by LockManager are left untouched.
	 */
	public final void stop() {
		try {
			if(context != null) 	
				context.unregisterReceiver(this);
		} catch (IllegalArgumentException e) {

		}
	}

	/**
	 * Returns UNDEF when the context is null (the exception is caught) or no ConnectivityManager
	 * exists. Otherwise it classifies the active network, which gives DISCONNECT when there is
	 * none.
	 */
	public final AmpAccessNetT getCurrentAccessNet() {
		AmpAccessNetT connection = AmpAccessNetT.AMP_ACCESS_NET_UNDEF;
		// if context is null . return undefined.
		try {
			ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        if(cm != null) {
	        	connection = getAccessNet(cm.getActiveNetworkInfo());
	        }
	    } catch (Exception e) {
			AppUtilKt.logAmpDebug("AmpDeviceManager", "getCurrentNetwork" + " exception in start" + " :" + e.getMessage());
		}
        return connection;
	}

	/**
	 * Null info gives DISCONNECT. A connected network gives WIFI or a generation. An available but
	 * unconnected non-Wi-Fi network keeps WIFI while accessNet is already WIFI, so mobile data
	 * dropping does not hide the Wi-Fi link. Any exception, such as a null subtype name, returns
	 * the value set so far.
	 */
	private AmpAccessNetT getAccessNet(NetworkInfo info) {
		AmpAccessNetT connection = AmpAccessNetT.AMP_ACCESS_NET_DISCONNECT;
		if(info == null) {
			return connection;
		}

		try {
			AppUtilKt.logAmpInfo("AmpDeviceManager", "Network Info: " + info.getDetailedState());

			if(info.isAvailable()) {
				int type  = info.getType();
				if(info.isConnected()) {
					// The subtype name is tested before the Wi-Fi type, so any network reporting
					// an LTE subtype name maps to 4G.
					if (info.getSubtypeName().equalsIgnoreCase("LTE")) {
						connection = AmpAccessNetT.AMP_ACCESS_NET_4G;
					} else if (type == ConnectivityManager.TYPE_WIFI) {
						connection = AmpAccessNetT.AMP_ACCESS_NET_WIFI;
					} else {
						// EVDO_B is grouped with 2G here, and unlisted subtypes, including
						// UNKNOWN, map to 3G.
						switch (info.getSubtype()) {
						// 2G
						case TelephonyManager.NETWORK_TYPE_GPRS:
						case TelephonyManager.NETWORK_TYPE_EDGE:
						case TelephonyManager.NETWORK_TYPE_CDMA:
						case TelephonyManager.NETWORK_TYPE_1xRTT:
						case TelephonyManager.NETWORK_TYPE_IDEN:
						case TelephonyManager.NETWORK_TYPE_EVDO_B:
							connection = AmpAccessNetT.AMP_ACCESS_NET_2G;
							break;
						// 3G
						case TelephonyManager.NETWORK_TYPE_UMTS:
						case TelephonyManager.NETWORK_TYPE_HSDPA:
						case TelephonyManager.NETWORK_TYPE_HSUPA:
						case TelephonyManager.NETWORK_TYPE_HSPA:
						case TelephonyManager.NETWORK_TYPE_EVDO_0:
						case TelephonyManager.NETWORK_TYPE_EVDO_A:
						case TelephonyManager.NETWORK_TYPE_EHRPD:
							connection = AmpAccessNetT.AMP_ACCESS_NET_3G;
							break;
						// 4G
						case TelephonyManager.NETWORK_TYPE_LTE:
							connection = AmpAccessNetT.AMP_ACCESS_NET_4G;
							break;
						// Unknown
						case TelephonyManager.NETWORK_TYPE_UNKNOWN:
						default:
							connection = AmpAccessNetT.AMP_ACCESS_NET_3G;
							break;
						}
					}
				} else if (accessNet != null && accessNet == AmpAccessNetT.AMP_ACCESS_NET_WIFI && type != ConnectivityManager.TYPE_WIFI){
					connection = AmpAccessNetT.AMP_ACCESS_NET_WIFI;
				}
			}
		} catch (Exception e) {
		}

		return connection;
	}

	/**
	 * Catching Throwable turns a missing native method into an empty string; callers treat an
	 * empty string as no address.
	 */
	private static String getLocalHostIp() {
		String ip = "";

		try {
			ip = AmpJNIWrapper.ampKitGetLocalHostIP();
		} catch(Throwable t) {
			ip = "";
		}

		return ip;
	}

	/**
	 * Sets the native network name before recording the type. It then lets LockManager re-check
	 * the wake and Wi-Fi locks, including on a move to DISCONNECT.
	 */
	private void updateAccessNet(AmpAccessNetT connection) {
		AmpJNIWrapper.ampKitSetAccessNetworkName(AmpJNIWrapper.ampKitGetAccessNetworkName(connection));
		accessNet = connection;

		// acquire wake-lock and wifi-lock
		LockManager lm = LockManager.getInstance();
		lm.acquireLocks(context);
	}

	private Handler handler = new Handler(Looper.getMainLooper(), new DeviceMessageHandler(this));

	final void onConnectivityChanged(NetworkInfo info) {
		// Cancelling first keeps at most one pending recheck queued.
		handler.removeMessages(2000);
		
		AmpAccessNetT selectedAccess = getAccessNet(info);
		String currentIp = getLocalHostIp();

		if (selectedAccess == null || currentIp == null || localIp == null || accessNet == null)
			return;

		boolean repeat = false;
		if (currentIp.compareTo("127.0.0.1") == 0) {
			repeat = (selectedAccess != AmpAccessNetT.AMP_ACCESS_NET_DISCONNECT);
			selectedAccess = AmpAccessNetT.AMP_ACCESS_NET_DISCONNECT;
		}

		AppUtilKt.logAmpInfo("AmpDeviceManager", "has received connectivity action: net=" + accessNet + ", ip=" + localIp
				+ " --> " + "net=" + selectedAccess + ", ip=" + currentIp);

		// A change from connected to disconnected records DISCONNECT. Any connected state updates
		// a changed type and reports a new non-empty IP. A disconnected-to-disconnected change
		// does nothing. localIp is kept across a disconnect, so reconnecting with the same address
		// sends no IP change.
		if (accessNet.compareTo(AmpAccessNetT.AMP_ACCESS_NET_DISCONNECT) != 0 && selectedAccess.compareTo(AmpAccessNetT.AMP_ACCESS_NET_DISCONNECT) == 0) {
			updateAccessNet(selectedAccess);
		} else if (selectedAccess.compareTo(AmpAccessNetT.AMP_ACCESS_NET_DISCONNECT) != 0) {
			if (selectedAccess.compareTo(accessNet) != 0) {
				updateAccessNet(selectedAccess);
			}

			if (currentIp.length() > 0 && localIp.compareTo(currentIp) != 0) {
				AmpJNIWrapper.ampKitSetIPChanged(currentIp);
				localIp = currentIp;
			}
		}

		if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
			WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wi = null;
			if (wm != null)
				wi = wm.getConnectionInfo();

			if (wi != null && wi.getSSID() != null && wi.getSSID().length() > 0) {
				String ssid = wi.getSSID();
				// URI-encoding turns spaces and non-ASCII characters into percent escapes before
				// the native call.
				String encoded = Uri.encode(ssid);

				AmpJNIWrapper.ampKitSetWifiSsid(encoded);
				AppUtilKt.logAmpInfo("AmpDeviceManager", "WiFi SSID is obtained. ssid="+ssid+" encoded="+encoded);
			}
		}

		// loopback address: check the connectivity again later
		if (repeat) {
			// DeviceMessageHandler calls back into this method after 5000 ms, and can reschedule
			// again for as long as the address stays loopback.
			handler.sendEmptyMessageDelayed(2000, 5000L);
		}
	}

	private boolean headsetPlugged;
	boolean bluetoothConnected;

	/**
	 * Actions other than the six handled ones have no effect. The headset and Bluetooth-profile
	 * branches notify AmpAudioManager only when their stored flag changes.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action == null)
			return;

		if (action.compareTo(ConnectivityManager.CONNECTIVITY_ACTION) == 0) {
			onConnectivityChanged((NetworkInfo)intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO));

		} else if (action.compareTo(Intent.ACTION_HEADSET_PLUG) == 0) {
			// Any state extra above 0 counts as plugged; a missing extra counts as unplugged.
			boolean headsetIsPlugged = (intent.getIntExtra("state", 0) > 0 ? true : false);
			AppUtilKt.logAmpInfo("AmpDeviceManager", "has received plug: curr=" + headsetPlugged + ", now=" + headsetIsPlugged);

			if (headsetIsPlugged != headsetPlugged) {
				headsetPlugged = headsetIsPlugged;
				AmpAudioManager.getInstance().onChangedHeadsetMode(headsetPlugged);
			}

		} else if (action.compareTo(AudioManager.RINGER_MODE_CHANGED_ACTION) == 0) {
			AppUtilKt.logAmpInfo("AmpDeviceManager", "has received ringer mode changed");
			AmpAudioManager.getInstance().onChangedRingerMode();

		} else if (action.compareTo(TelephonyManager.ACTION_PHONE_STATE_CHANGED) == 0) {
			String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
			if (state != null) {
				AppUtilKt.logAmpInfo("AmpDeviceManager", "has received phone state changed: " + state);
				// An off-hook or ringing state disconnects every native call, tagged as ended by a
				// phone call; IDLE is only logged.
				if (state.compareTo(TelephonyManager.EXTRA_STATE_OFFHOOK) == 0 || state.compareTo(TelephonyManager.EXTRA_STATE_RINGING) == 0) {
					AmpJNIWrapper.ampKitTryDisconnectAll(AmpTerminationCallT.AMP_TERM_CALL_THIS_PHONECALL_EVT);
				}
			}

		} else if (action.compareTo(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED) == 0) {
			int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
			AppUtilKt.logAmpInfo("AmpDeviceManager", "has received bluetooth state changed(1): " + state + ", curr=" + bluetoothConnected);
			boolean isConnected = (state == BluetoothProfile.STATE_CONNECTED);
			if (isConnected != bluetoothConnected) {
				bluetoothConnected = isConnected;
				handler.removeMessages(1000);
				if (bluetoothConnected) {
					// On connect, the notification waits for a native-supplied delay through
					// message 1000, which reads bluetoothConnected when it is delivered. A
					// disconnect cancels that message and notifies at once.
					long delay = AmpJNIWrapper.ampKitAudioSettingBluetoothConnectionDelay();
					handler.sendEmptyMessageDelayed(1000, delay);
				} else {
					AmpAudioManager.getInstance().onChangedBluetoothHeadsetState(bluetoothConnected);
				}
			}

		} else if (action.compareTo(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED) == 0) {
			int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
			AppUtilKt.logAmpInfo("AmpDeviceManager", "has received bluetooth audio state changed(3): " + state + ", curr=" + bluetoothConnected);

			// SCO connected marks Bluetooth connected without a headset-state notification. SCO
			// disconnected cancels the pending message, reports SCO off and, if Bluetooth was
			// marked connected, also reports the headset disconnected. Other states, including the
			// -1 default, are ignored.
			if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
				bluetoothConnected = true;
				AmpAudioManager.getInstance().onChangedBluetoothScoAudioState(true);
			}
			else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
				handler.removeMessages(1000);
				AmpAudioManager.getInstance().onChangedBluetoothScoAudioState(false);
				if (bluetoothConnected) {
					bluetoothConnected = false;
					AmpAudioManager.getInstance().onChangedBluetoothHeadsetState(bluetoothConnected);
				}
			}
		}
	}
}
