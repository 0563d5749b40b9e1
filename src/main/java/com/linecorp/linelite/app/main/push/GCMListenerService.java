/*
 * Hands every received GCM message, with its sender and data bundle, to GcmManager.handlePush.
 */
package com.linecorp.linelite.app.main.push;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

/**
 * GCM 리스너
 */
public class GCMListenerService extends GcmListenerService {

    @Override
    public final void onMessageReceived(String from, Bundle data) {
        GcmManager.getInstance().handlePush(from, data);
    }
}
