/*
 * Releases CoreManager's native device environment when its delayed RELEASE message arrives on the
 * main looper.
 */
package com.linecorp.andromeda.core;

import android.os.Handler;
import android.os.Message;

final class ReleaseCallback implements Handler.Callback {

    private CoreManager engine;

    ReleaseCallback(CoreManager engine) {
        this.engine = engine;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // The released flag is checked again at delivery time. Returning false also lets the
        // Handler's own handleMessage see the message.
        if (msg.what == CoreManager.H.RELEASE && engine.released.get()) {
            synchronized (engine.universe) {
                if (engine.deviceManager != null) {
                    engine.deviceManager.nReleaseDevice();
                    engine.deviceManager = null;
                }
            }
        }
        return false;
    }
}
