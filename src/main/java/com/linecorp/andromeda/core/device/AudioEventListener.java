/*
 * Receives headset, Bluetooth headset, SCO audio and ringer mode changes decoded by
 * DeviceEventReceiver.
 */
package com.linecorp.andromeda.core.device;

public interface AudioEventListener {
	void onHeadsetPlug(boolean plugged);
	void onBluetoothState(boolean on);
	void onScoAudio(boolean isConnected);
	void onRingerModeChanged();
}
