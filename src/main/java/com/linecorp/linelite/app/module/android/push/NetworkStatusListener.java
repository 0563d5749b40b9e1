/*
 * Network listener that retries FCM initialization on every connectivity change; requestInitialize
 * itself drops the request once an echo has been received.
 */
package com.linecorp.linelite.app.module.android.push;

import com.linecorp.linelite.app.module.network.NetworkListener;

final class NetworkStatusListener implements NetworkListener {

    private FcmManager manager;
    
    NetworkStatusListener(FcmManager manager) {
        this.manager = manager;
    }
    
    @Override
    public final void onNetworkStatusChanged() {
        manager.requestInitialize("networkStatusChanged");
    }
}
