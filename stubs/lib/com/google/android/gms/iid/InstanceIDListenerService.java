// Stand-in for com.google.android.gms.iid.InstanceIDListenerService (play-services-iid, served by
// no registry). No token refresh is ever signalled by the stand-in.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called when the token must be fetched again; does nothing here. */
    public void onTokenRefresh() {
    }
}
