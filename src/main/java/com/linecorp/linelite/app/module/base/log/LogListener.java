package com.linecorp.linelite.app.module.base.log;

/**
 * Receives each log line (the log sinks: standard output, file, debug server).
 */
public interface LogListener {

    void onLog(String message);

}
