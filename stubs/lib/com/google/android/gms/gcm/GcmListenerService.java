// Stand-in for com.google.android.gms.gcm.GcmListenerService (play-services-gcm, served by no
// registry). GCM is an outside push service: nothing is ever delivered to this service here.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called for each received message; no message arrives from the stand-in. */
    public void onMessageReceived(String from, Bundle data) {
    }
}
