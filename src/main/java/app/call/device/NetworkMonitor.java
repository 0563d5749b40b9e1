/*
 * Turns Android NetworkInfo into AccessNetwork values and keeps the last applied one in
 * currentNetwork. DeviceStateReceiver calls getCurrentNetwork on each connectivity broadcast and
 * calls updateNetwork only when the result differs. updateNetwork pushes the value to native
 * control, adjusts the Wi-Fi lock and notifies callHandler. currentNetwork starts null, and
 * getCurrentNetwork's answer for unconnected info depends on it.
 */
package app.call.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Message;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.AndromedaCoreLogger;
import com.linecorp.andromeda.core.session.constant.AccessNetwork;

import app.call.CallHandler;
import session.jni.NativeRegistry;

public class NetworkMonitor implements DeviceStateReceiver.NetworkListener {

	public static final String TAG = "f";

	public ConnectivityManager connectivityManager;
	public WifiManager wifiManager;
	public WifiManager.WifiLock wifiLock;
	public AccessNetwork currentNetwork;
	public CallHandler callHandler;

	public NetworkMonitor(Context context) {
		Context applicationContext = context.getApplicationContext();
		connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		wifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
	}
	
	/**
	 * Null or unavailable info yields DISCONNECT, and no path returns null.
	 */
	public final AccessNetwork getCurrentNetwork(NetworkInfo networkInfo) {
		if (networkInfo == null
				|| networkInfo.isAvailable() == false) {
			if (AndromedaCoreLogger.isCoreLogEnabled()) {
				AndromedaLog.log(AndromedaLog.Level.INFO, TAG, "getCurrentNetwork() : network info is invalid");
			}
			return AccessNetwork.DISCONNECT;
		}
		if (AndromedaCoreLogger.isCoreLogEnabled()) {
			AndromedaLog.log(AndromedaLog.Level.INFO, TAG, "getCurrentNetwork() : NetworkInfo" + networkInfo.toString());
		}
		int t, st;
		if (networkInfo.isConnected()) {
			// The LTE subtype name is checked before the VPN swap, so an LTE-named info returns
			// DATA4G whatever its type.
			if ("LTE".equalsIgnoreCase(networkInfo.getSubtypeName())) {
				return AccessNetwork.DATA4G;
			}
			// VPN info is replaced by the active network info when one exists, and that
			// replacement is what gets classified below.
			if (networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
				NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
				if (activeNetwork != null) {
					if (AndromedaCoreLogger.isCoreLogEnabled()) {
						AndromedaLog.log(AndromedaLog.Level.INFO, TAG, "ActiveNetworkInfo" + activeNetwork.toString());
					}
					networkInfo = activeNetwork;
				}
			}
			t = networkInfo.getType();
			if (t == ConnectivityManager.TYPE_WIFI) {
				return AccessNetwork.WIFI;
			}
			st = networkInfo.getSubtype();
			// Subtype codes map to generations, and any code not listed, including 0, falls to
			// DATA3G; for example, 13 gives DATA4G, 20 gives DATA5G and 3 gives DATA3G.
			switch (st) {
			case 1: // GPRS
			case 2: // EDGE
			case 4: // CDMA
			case 7: // 1xRTT
			case 11: // iDEN
			case 12: // EVDO_B
			case 16: // GSM
				return AccessNetwork.DATA2G;

			case 13: // LTE
			case 19: // LTE_CA
				return AccessNetwork.DATA4G;

			case 18: // IWLAN
				return AccessNetwork.WIFI;

			case 20: // NR
				return AccessNetwork.DATA5G;

			default:
				return AccessNetwork.DATA3G;
			}
		} else { // unconnected
			// With no previous network, unconnected info is always DISCONNECT.
			if (currentNetwork == null) {
				return AccessNetwork.DISCONNECT;
			}

			// If the previous network was WIFI and the unconnected info is not Wi-Fi, WIFI is
			// returned, so the receiver sees no change; for example, mobile data dropping while on
			// Wi-Fi keeps WIFI.
			final AccessNetwork NOT_IMPORTANT_NETWORK = AccessNetwork.WIFI;
			if (currentNetwork == NOT_IMPORTANT_NETWORK
				&& networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
				return NOT_IMPORTANT_NETWORK;
			}
		}
		return AccessNetwork.DISCONNECT;
	}
	
	public final void updateNetwork(AccessNetwork network) {
		// Native control is told first, then currentNetwork is updated.
		NativeRegistry.NativeBridgeHolder.get().deviceControl.setAccessNetwork(network.id);
		currentNetwork = network;

		// The lock follows the active network rather than the value passed in; when no connected
		// active network exists, the lock is left as it is.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			if (wifiLock == null
					&& networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				// The lock is not reference counted, so one release frees it however often it was
				// acquired; it is only acquired when none is held.
				wifiLock = wifiManager.createWifiLock("AndromedaWifiLock");
				if (wifiLock != null) {
					wifiLock.setReferenceCounted(false);
					wifiLock.acquire();
					if (AndromedaCoreLogger.isCoreLogEnabled()) {
						AndromedaLog.log(AndromedaLog.Level.INFO, TAG, "wifi-lock acquired");
					}
				}
			} else if (wifiLock != null
					&& networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
				wifiLock.release();
				wifiLock = null;
				if (AndromedaCoreLogger.isCoreLogEnabled()) {
					AndromedaLog.log(AndromedaLog.Level.INFO, TAG, "wifi-lock released");
				}
			}
		} else {
			if (AndromedaCoreLogger.isCoreLogEnabled()) {
				AndromedaLog.log(AndromedaLog.Level.INFO, TAG, "network is unavailable");
			}
		}

		// callHandler must already be set. Message 2 carries the new AccessNetwork to its handler.
		callHandler.dispatch(2, network);
	}
}
