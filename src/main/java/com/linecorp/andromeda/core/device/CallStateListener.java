/*
 * Notified by DeviceEventReceiver when the phone goes off hook.
 */
package com.linecorp.andromeda.core.device;

public interface CallStateListener {
	void onCallStateChanged();
}
