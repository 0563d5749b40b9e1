/*
 * Receives system broadcasts and acts only on connectivity changes. While the app reports itself
 * online, it clears the network monitor's pending events and queues one fresh network-status
 * event. The other listed actions fall into empty branches and are only logged by the action line.
 */
package com.linecorp.linelite.app.module.android.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.net.transport.BroadcastNetworkStatusChanged;

import app.core.AppRuntime;
import app.net.transport.NetworkMonitor;

public class SystemBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored before getAction could be called on it.
        if (null == intent) {
            return;
        }
        String action = intent.getAction();
        LOG.log(LOG.LEVEL.INFO, "SystemBroadcastReceiver.onReceive() action=" + action);
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // When the app is offline, nothing is queued and the broadcast is only logged.
            if (LineApplication.isOnline()) {
                LOG.log(LOG.LEVEL.INFO, "SystemBroadcastReceiver.onReceive() intent=" + intent);

                NetworkMonitor nm = AppRuntime.getNetworkMonitor();
                // Pending events are cancelled first, so after a burst of connectivity broadcasts
                // only the newest status event is left waiting.
                nm.getEventQueue().cancelAll();
                nm.getEventQueue().submit(new BroadcastNetworkStatusChanged(nm, "NetworkChangedBroadcast"));
            }
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            // 그 밖의 시스템 이벤트는 별도로 처리하지 않는다.
        } else if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
        } else if (Intent.ACTION_GTALK_SERVICE_CONNECTED.equals(action)) {
            //지톡 사용해야 발생하는 인턴트
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
        }
    }
}
