/*
 * Receives the NetworkInfo taken from connectivity broadcasts, which may be null.
 */
package com.linecorp.andromeda.core.device;

import android.net.NetworkInfo;

public interface NetworkInfoListener {
	void onConnectivityChanged(NetworkInfo networkInfo);
}
