/*
 * Holds two helpers: an operation handler that stores the server time gap as the operation sync
 * timestamp, and a lookup for a stored device id.
 */
package com.linecorp.andromeda.core.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.ServerTime;
import com.linecorp.linelite.app.module.store.PreferenceStore;

import java.util.UUID;

import app.rpc.result.Operation;

public final class DeviceIdentity implements OperationHandler {

    @Override
    public final void onOperation(Operation op) {
        PreferenceStore.getInstance().setOperationSyncTimestamp(ServerTime.INSTANCE.getServerGap());
    }

    /**
     * Reads the id from private preferences. On the first call it creates a random UUID and saves
     * it with apply, which writes in the background, so later calls return that same value.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.linecorp.andromeda", Context.MODE_PRIVATE);
        String deviceID = preferences.getString("deviceID", null);
        if (deviceID == null) {
            deviceID = UUID.randomUUID().toString();
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString("deviceID", deviceID);
            edit.apply();
        }
        return deviceID;
    }

}
