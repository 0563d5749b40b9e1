// Stand-in for com.google.android.gms.iid.InstanceID (play-services-iid, served by no registry).
// The instance-ID service is outside: no GCM token can be had, so getToken returns null and the
// callers keep push registration pending.
package com.google.android.gms.iid;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class InstanceID {
    private static InstanceID instance;

    private InstanceID() {
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceID();
        }
        return instance;
    }

    public String getToken(String authorizedEntity, String scope) throws IOException {
        return getToken(authorizedEntity, scope, null);
    }

    /** No GCM token: always null. */
    public String getToken(String authorizedEntity, String scope, Bundle extras) throws IOException {
        return null;
    }
}
