package com.linecorp.linelite.app.main;

import com.linecorp.linelite.app.module.base.log.LogListener;
import com.linecorp.linelite.app.module.base.log.RemoteLogger;

/**
 * Forwards each log line to RemoteLogger. Registered only when UDP logging is enabled.
 */
public final class DebugLogSink implements LogListener {

    DebugLogSink() {
    }

    @Override
    public final void onLog(String message) {
        RemoteLogger.getInstance().log(message);
    }
}
