/*
 * Turns Android system broadcasts for phone state, headset plug, SCO audio, ringer mode,
 * connectivity and Bluetooth headset connection into listener callbacks. registerReceivers
 * subscribes one filter per action. onReceive reads each intent's extras and forwards the result
 * to the matching listener. unregister stops delivery and drops all three listeners, and a
 * listener that is unset turns its events into a no-op.
 */
package com.linecorp.andromeda.core.device;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.linecorp.andromeda.common.AndromedaLog;

/**
 * 전화 수신 및 헤드셋 변경 등등의 안드로이드 디바이스 브로드캐스트를 수신함
 */
public class DeviceEventReceiver extends BroadcastReceiver {

	private static final String TAG = "a";

	private CallStateListener callStateListener;
	private AudioEventListener audioEventListener;
	private NetworkInfoListener networkListener;

	/**
	 * onReceive then runs on the given handler's thread.
	 */
	public final void registerReceivers(Context context, Handler handler) {
		register(context, handler, TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		register(context, handler, Intent.ACTION_HEADSET_PLUG);
		register(context, handler, AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
		register(context, handler, AudioManager.RINGER_MODE_CHANGED_ACTION);
		register(context, handler, ConnectivityManager.CONNECTIVITY_ACTION);
		register(context, handler, BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
	}

	private void register(Context context, Handler handler, String action) {
		// The same receiver instance is registered once per action, so a single unregisterReceiver
		// call removes all six filters.
		context.registerReceiver(this, new IntentFilter(action), null, handler);
	}

	public final void unregister(Context context) {
		// The IllegalArgumentException thrown for a receiver that is not registered is ignored, so
		// unregister is harmless when repeated.
		try {
			context.unregisterReceiver(this);
		} catch (IllegalArgumentException ignore) { }

		this.callStateListener = null;
		this.audioEventListener = null;
		this.networkListener = null;
	}

	public final void setCallStateListener(CallStateListener callStateListener) {
		this.callStateListener = callStateListener;
	}

	public final void setAudioEventListener(AudioEventListener audioEventListener) {
		this.audioEventListener = audioEventListener;
	}

	public final void setNetworkListener(NetworkInfoListener networkListener) {
		this.networkListener = networkListener;
	}

	private void dispatchScoState(boolean isConnected) {
		if (audioEventListener != null) {
			audioEventListener.onScoAudio(isConnected);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// Intents without an action are dropped. Each compareTo == 0 below tests plain string
		// equality.
		if (TextUtils.isEmpty(action)) {
			return;
		}

		if (action.compareTo(TelephonyManager.ACTION_PHONE_STATE_CHANGED) == 0) {
			String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
			// Only the off-hook state reaches the listener; ringing and idle are just logged.
			boolean calling = TextUtils.equals(TelephonyManager.EXTRA_STATE_OFFHOOK, state);
			AndromedaLog.log(TAG, "phone state changed: calling = " + calling);
			if (calling && callStateListener != null) {
				callStateListener.onCallStateChanged();
			}
			return;
		}


		if (action.compareTo(ConnectivityManager.CONNECTIVITY_ACTION) == 0) {
			// networkInfo is null when the extra is absent, and is forwarded as is.
			NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
			if (networkListener != null) {
				networkListener.onConnectivityChanged(networkInfo);
			}
			return;
		}

		if (action.compareTo(Intent.ACTION_HEADSET_PLUG) == 0) {
			// A missing state extra defaults to 0 and is read as unplugged.
			boolean plugged = intent.getIntExtra("state", 0) > 0;
			if (audioEventListener != null) {
				audioEventListener.onHeadsetPlug(plugged);
			}
			return;
		}

		// "android.media.RINGER_MODE_CHANGED"
		if (action.compareTo(AudioManager.RINGER_MODE_CHANGED_ACTION) == 0) {
			if (audioEventListener != null) {
				audioEventListener.onRingerModeChanged();
			}
			return;
		}

		if (action.compareTo(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED) == 0) {
			// Connecting and disconnecting states both count as not connected.
			boolean connected = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0)
					== BluetoothProfile.STATE_CONNECTED;
			if (audioEventListener != null) {
				audioEventListener.onBluetoothState(connected);
			}
			return;
		}

		if (action.compareTo(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED) == 0) {
			// A missing extra gives -1. Only connected and disconnected are dispatched, so
			// connecting and error states are dropped.
			int scoState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
			if (scoState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
				dispatchScoState(true);
			} else if (scoState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
				dispatchScoState(false);
			}
			return;
		}

	}
}
