package com.linecorp.linelite.app.main;

import com.linecorp.linelite.app.module.base.log.LogListener;
import app.core.LogWriter;

/**
 * Forwards each log line to the UDP log sink (LogWriter.udpSink). Registered only when UDP logging is enabled.
 */
public final class DebugLogSink implements LogListener {

    DebugLogSink() {
    }

    @Override
    public final void onLog(String message) {
        LogWriter.Companion.getUdpSink().write(message);
    }
}
