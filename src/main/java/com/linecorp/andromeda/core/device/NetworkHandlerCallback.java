/*
 * Handles NetworkManager's CHECK_NETWORK message by reading the active network and passing it to
 * onNetworkChanged; that value is null when no network is active.
 */
package com.linecorp.andromeda.core.device;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

final class NetworkHandlerCallback implements Handler.Callback {

	private NetworkManager manager;

	NetworkHandlerCallback(NetworkManager manager) {
		this.manager = manager;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		// Other messages return false so the Handler processes them itself.
		if (msg.what != NetworkManager.H.CHECK_NETWORK) {
			return false;
		}

		NetworkInfo activeNetworkInfo = manager.connectivityManager.getActiveNetworkInfo();
		manager.onNetworkChanged(activeNetworkInfo);
		return true;
	}
}
