/*
 * Turns Android NetworkInfo into an AccessNetwork value, pushes it and the local IP and WiFi SSID
 * into native code, and reports network changes to a NetworkStateListener. refresh seeds the
 * current network and IP; until it has run, updateConnectivity returns early because accessNetwork
 * and localIp are still null. setListener must be called before any network update, since
 * updateNetwork calls the listener without a null check. Each network update also re-checks the
 * active connection to acquire or release a WiFi lock. When the reported IP is loopback, the
 * network is treated as dropped and message 1000 is posted to the main-looper handler five seconds
 * later.
 */
package com.linecorp.andromeda.core.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.NetworkStateListener;
import com.linecorp.andromeda.core.session.constant.AccessNetwork;

/**
 * Network Manager tracks the network state and passes it between the java & native layer.
 */


public class NetworkManager implements ConnectivityListener {

	private static final String TAG = NetworkManager.class.getSimpleName();

	// system service
	ConnectivityManager connectivityManager;
	private WifiManager wifiManager;

	/**
	 * Non-null only while the lock is held.
	 */
	private WifiManager.WifiLock wifiLock; // WiFi Lock
	private Handler handler;

	/**
	 * Null until refresh runs.
	 */
	private AccessNetwork accessNetwork;
	private NetworkStateListener listener;

	/**
	 * Becomes "" if the native lookup throws.
	 */
	private String localIp;


	public NetworkManager(Context context) {

		// use application context for connectivityManager
		context = context.getApplicationContext();
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// create handler
		handler = new Handler(Looper.getMainLooper(), new NetworkMessageCallback(this));
	}


	public final void setListener(NetworkStateListener listener) {
		this.listener = listener;
	}


	public final void refresh() {

		// DeviceManager sets the listener in start before startWithHandler calls this, which
		// matches the order updateNetwork needs.
		updateNetwork(resolveNetwork(connectivityManager.getActiveNetworkInfo()));
		localIp = fetchLocalIp();
	}


	/**
	 * Java 에서만 쓰이는 값으로, Network 타입을 가져온다.
	 * @return Network 타입
	 */
	public final AccessNetwork getAccessNetwork() {
		return accessNetwork;
	}


	/**
	 * 네트워크 연결 정보(NetworkInfo)를 기반으로 AndromedaCore의 네트워크 상태 정보를 해석한다.
	 *
	 * @param networkInfo 네트워크 연결 정보
	 */
	private AccessNetwork resolveNetwork(NetworkInfo networkInfo) {
		// Returned unchanged when the info is missing or unavailable.
		AccessNetwork res = AccessNetwork.DISCONNECT;
		if ((networkInfo == null) || (networkInfo.isAvailable() == false)) {
			AndromedaLog.log(TAG, "getCurrentNetwork() : network info is invalid");
			return res;
		}

		AndromedaLog.log(TAG, "getCurrentNetwork() : " + networkInfo.getDetailedState());

		int type = networkInfo.getType();

		// connected
		if (networkInfo.isConnected()) {

			// The subtype name is checked before the type, so any connection that reports "LTE"
			// becomes DATA4G.
			if ("LTE".equalsIgnoreCase(networkInfo.getSubtypeName())) {
				res = AccessNetwork.DATA4G;
			} else {
				if (type == ConnectivityManager.TYPE_WIFI) {
					res = AccessNetwork.WIFI;
				} else {
					switch (networkInfo.getSubtype()) {
						// 2G
						case TelephonyManager.NETWORK_TYPE_CDMA:
						case TelephonyManager.NETWORK_TYPE_EDGE:
						case TelephonyManager.NETWORK_TYPE_GPRS:
						case TelephonyManager.NETWORK_TYPE_IDEN:
						case TelephonyManager.NETWORK_TYPE_1xRTT:
						case 12:
							res = AccessNetwork.DATA2G;
							break;

						// 3G
						case TelephonyManager.NETWORK_TYPE_EHRPD:
						case TelephonyManager.NETWORK_TYPE_EVDO_0:
						case TelephonyManager.NETWORK_TYPE_EVDO_A:
						case TelephonyManager.NETWORK_TYPE_HSDPA:
						case TelephonyManager.NETWORK_TYPE_HSPA:
						case TelephonyManager.NETWORK_TYPE_HSPAP:
						case TelephonyManager.NETWORK_TYPE_HSUPA:
						case TelephonyManager.NETWORK_TYPE_UMTS:

							res = AccessNetwork.DATA3G;
							break;

						case TelephonyManager.NETWORK_TYPE_LTE: // 13
							res = AccessNetwork.DATA4G;
							break;

						// use 3G as default
						default:
							// Any mobile subtype not listed above is classed as DATA3G.
							res = AccessNetwork.DATA3G;
							break;
					}
				}
			}

		} else if (accessNetwork != null) {

			// If the current state is WIFI and the info describes a non-WiFi network that is not
			// connected, WIFI is kept. For example, a mobile network dropping while WiFi is in use
			// does not trigger DISCONNECT; every other unconnected case does.
			if ((accessNetwork == AccessNetwork.WIFI) && (type != ConnectivityManager.TYPE_WIFI)) {
				res = AccessNetwork.WIFI;
			}
		}

		return res;
	}


	// re-evaluate network state and local IP from the given network info
	final void updateConnectivity(NetworkInfo networkInfo) {

		// stop pending re-check of the current network
		handler.removeMessages(1000);

		// update current network information
		AccessNetwork net = resolveNetwork(networkInfo);
		// This can be "" but not null, because fetchLocalIp catches every failure.
		String ip = fetchLocalIp();

		// resolveNetwork never returns null, so in practice this skips events that arrive before
		// refresh has set localIp and accessNetwork.
		if ((net == null) || (ip == null) || (localIp == null) || (accessNetwork == null)) return;

		// if Localhost IP, replace Network to DISCONNECT
		final boolean shouldRetry = (ip.compareTo("127.0.0.1") == 0) && (net != AccessNetwork.DISCONNECT);
		if (shouldRetry) net = AccessNetwork.DISCONNECT;

		AndromedaLog.log(TAG, "has received connectivity runOnWorking: net=" + accessNetwork + ", ip=" + localIp + " --> net=" + net + ", ip=" + ip);

		// update network state
		if ((accessNetwork != AccessNetwork.DISCONNECT) && (net == AccessNetwork.DISCONNECT)) {
			// on transition drop
			updateNetwork(net);
		} else if (net != AccessNetwork.DISCONNECT) {
			// on transition connect
			if (net != accessNetwork) updateNetwork(net);

			// update IP
			if (ip.length() > 0 && localIp.compareTo(ip) != 0) {
				// localIp changes only on connected paths and only for a non-empty, different IP,
				// so an IP change seen while disconnected is not stored.
				nSetLocalIPAddress(ip);
				localIp = ip;
			}
		}

		// update SSID
		if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			WifiInfo wifiInfo = (wifiManager != null) ? wifiManager.getConnectionInfo() : null;
			if (wifiInfo != null && wifiInfo.getSSID() != null && wifiInfo.getSSID().length() > 0) {
				String ssid = wifiInfo.getSSID();
				// Url Encoded
				ssid = Uri.encode(ssid);
				// The SSID is URL-encoded before reaching native code; for example, a quoted SSID
				// "Home" becomes %22Home%22.
				nSetWifiSSID(ssid);
				AndromedaLog.log(TAG, "WiFi SSID is obtained. ssid=" + wifiInfo.getSSID() + " encoded=" + ssid);
			}
		}

		// removeMessages at the top of this method cancels any earlier re-check, so at most one is
		// ever pending.
		if (shouldRetry) {
			// re-check the current network after 5 seconds
			handler.sendEmptyMessageDelayed(1000, 5000);
		}
	}


	@Override
	public final void onConnectivityChanged(NetworkInfo networkInfo) {
		updateConnectivity(networkInfo);
	}


	// fetch the local IP from native
	private String fetchLocalIp() {

		String ip = "";
		try {
			// Failures such as a missing native method are caught as Throwable.
			ip = nGetLocalIPAddress();

		} catch (Throwable e) {
			AndromedaLog.log(TAG, "error in getCurrentLocalIPAddress :" + e.getMessage());
		}

		return ip;
	}


	// update network information
	private void updateNetwork(AccessNetwork net) {

		// Native code is updated before the field, the WiFi lock and the listener; a null listener
		// throws only after the first three steps.
		nSetAccessNetwork(net.id); // Update connected Network to native

		accessNetwork = net;

		// update wifi lock on wifi management
		updateWifiLock();

		listener.onAccessNetworkChanged(accessNetwork);
	}


	private void updateWifiLock() {

		// This checks the live active network rather than the value passed to updateNetwork.
		NetworkInfo wifiInfo = connectivityManager.getActiveNetworkInfo();

		if (wifiInfo != null && wifiInfo.isConnected()) {

			// The lock is acquired only once, and it is released only when a connected network
			// other than WiFi becomes active; while nothing is connected, the lock is kept.
			if (wifiLock == null && wifiInfo.getType() == ConnectivityManager.TYPE_WIFI) {

				wifiLock = wifiManager.createWifiLock("AndromedaWifiLock");
				if (wifiLock == null) return;

				// Without reference counting, a single release() frees the lock however many times
				// it was acquired.
				wifiLock.setReferenceCounted(false);
				wifiLock.acquire();

				AndromedaLog.log(TAG, "wifi-lock acquired");

			} else if (wifiLock != null && wifiInfo.getType() != ConnectivityManager.TYPE_WIFI) {

				wifiLock.release();
				wifiLock = null;
				AndromedaLog.log(TAG, "wifi-lock released");
			}

		} else {

			AndromedaLog.log(TAG, "network is unavailable");
		}
	}

	private native void nSetAccessNetwork(int network);

	private native String nGetLocalIPAddress();

	private native int nSetLocalIPAddress(String ip);

	private native void nSetWifiSSID(String ssid);
}
