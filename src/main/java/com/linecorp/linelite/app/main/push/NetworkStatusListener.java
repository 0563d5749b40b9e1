/*
 * Forwards every network state change to GcmManager.requestInitialize, so a pending push setup is
 * retried until the echo arrives.
 */
package com.linecorp.linelite.app.main.push;

import com.linecorp.linelite.app.module.network.NetworkChangeListener;

/**
 * 네트워크 상태 변경 리스너
 */
final class NetworkStatusListener implements NetworkChangeListener {
    private GcmManager manager;

    NetworkStatusListener(GcmManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onChanged() {
        manager.requestInitialize("networkStatusChanged");
    }
}
