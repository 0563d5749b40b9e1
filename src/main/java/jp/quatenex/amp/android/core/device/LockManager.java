/*
 * Holds the process-wide partial wake lock and Wi-Fi lock. acquireLocks creates the wake lock
 * once, then adds or drops the Wi-Fi lock to match the active network; releaseLocks drops both.
 * Neither lock is reference-counted, so one release frees each lock however many times acquire
 * ran.
 */
package jp.quatenex.amp.android.core.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import app.chat.api.AppUtilKt;

public class LockManager {
	private static volatile LockManager manager;

	public static LockManager getInstance() {
		if (manager == null) {
			synchronized(LockManager.class) {
				if (manager == null) {
					manager = new LockManager();
				}
			}
		}

		return manager;
	}

	private LockManager() {
	}

	private PowerManager.WakeLock wakeLock = null;
	private WifiManager.WifiLock wifiLock = null;

	/**
	 * With no connected network, the Wi-Fi lock is left as it is. Connected Wi-Fi acquires the
	 * lock when it is absent, and a connected non-Wi-Fi network releases it. For example, moving
	 * from Wi-Fi to mobile data and calling again releases the Wi-Fi lock.
	 */
	public final void acquireLocks(Context context) {
		if (wakeLock == null) {
			PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AmpWakeLock");
			if (wakeLock != null) {
				wakeLock.setReferenceCounted(false);
				wakeLock.acquire();
				AppUtilKt.logAmpInfo("AmpLockManager", "wake-lock acquired");
			}
		}

		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return;
		}

		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || info.isConnected() == false) {
			AppUtilKt.logAmpInfo("AmpLockManager", "network is unavailable");
			return;
		}

		if (wifiLock == null && info.getType() == ConnectivityManager.TYPE_WIFI) {
			WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			wifiLock = wm.createWifiLock("AmpWiFiLock");
			if (wifiLock == null) {
				return;
			}

			wifiLock.setReferenceCounted(false);
			wifiLock.acquire();
			AppUtilKt.logAmpInfo("AmpLockManager", "wifi-lock acquired");

		} else if (wifiLock != null && info.getType() != ConnectivityManager.TYPE_WIFI) {
			wifiLock.release();
			wifiLock = null;
			AppUtilKt.logAmpInfo("AmpLockManager", "wifi-lock released");
		}
	}

	/**
	 * Each field is nulled after release so the next acquireLocks creates fresh locks.
	 */
	public final void releaseLocks() {
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
			AppUtilKt.logAmpInfo("AmpLockManager", "wake-lock released");
		}

		if (wifiLock != null) {
			wifiLock.release();
			wifiLock = null;
			AppUtilKt.logAmpInfo("AmpLockManager", "wifi-lock released");
		}
	}
}
