package nelo.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.navercorp.nelo2.android.NeloSendMode;

import java.net.InetAddress;

/**
 * Decides whether logs may be sent now, and which host name to put in them.
 */
public final class NetworkPolicy {

    private NetworkPolicy() {
    }

    /**
     * Sending needs a connected network; ONLY_WIFI_WITHOUT_FILE_SAVE also needs it to be Wi-Fi.
     */
    public static boolean isSendAllowed(Context context, NeloSendMode mode) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return false;
            }
            if (mode == NeloSendMode.ONLY_WIFI_WITHOUT_FILE_SAVE) {
                return info.getType() == ConnectivityManager.TYPE_WIFI;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Host name of this device, or "localhost" when it cannot be read. */
    public static String resolveHost(Context context) {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            return "localhost";
        }
    }
}
