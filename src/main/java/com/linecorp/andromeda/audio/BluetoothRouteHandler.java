/*
 * Handles route-change messages for an AudioSessionManager by routing audio to Bluetooth only
 * while a Bluetooth device is connected and A2DP is on.
 */
package com.linecorp.andromeda.audio;

import android.os.Handler;
import android.os.Message;

final class BluetoothRouteHandler implements Handler.Callback {
	private AudioSessionManager manager;

	static final int MESSAGE_CHANGE_ROUTE = 1000;
	
	BluetoothRouteHandler(AudioSessionManager manager) {
		this.manager = manager;
	}

	public final boolean handleMessage(Message m) {
		boolean result = true;
		
		switch (m.what) {
		case MESSAGE_CHANGE_ROUTE:
			// Both conditions must hold. For example, connected with A2DP off gives false and
			// routes audio away from Bluetooth.
			boolean isOnBluetooth = manager.isBluetoothConnected() && manager.audioManager.isBluetoothA2dpOn();
			this.manager.setRouteToBluetooth(isOnBluetooth);
			break;
		
		default:
			// Returning false lets the Handler's own handleMessage process other codes.
			result = false;
			break;
		}
		
		return result;
	}

}
