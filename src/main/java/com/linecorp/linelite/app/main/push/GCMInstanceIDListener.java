/*
 * On an instance token refresh, queues a RefreshTokenTask on GcmManager's single-thread executor,
 * so it runs in order with the init tasks.
 */
package com.linecorp.linelite.app.main.push;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * InstanceID 갱신시 리스너
 */
public class GCMInstanceIDListener extends InstanceIDListenerService {

    @Override
    public final void onTokenRefresh() {
        super.onTokenRefresh();
        GcmManager manager = GcmManager.getInstance();
        manager.executor.execute(new RefreshTokenTask(manager));
    }
}
