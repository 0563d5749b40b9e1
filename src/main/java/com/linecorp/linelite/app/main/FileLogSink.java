/*
 * Writes each log message to the file sink; any Throwable is printed to standard error rather than
 * reported through LOG.
 */
package com.linecorp.linelite.app.main;

import app.core.LogWriter;
import com.linecorp.linelite.app.module.base.log.LogListener;

final class FileLogSink implements LogListener {

    @Override
    public final void onLog(String message) {
        try {
            LogWriter.Companion.getFileSink().write(message);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
