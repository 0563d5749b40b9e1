// Stand-in for com.google.analytics.tracking.android.Logger (Google Analytics v3 SDK, served by
// no registry): only keeps the chosen log level.
package com.google.analytics.tracking.android;

public class Logger {
    public enum LogLevel { VERBOSE, INFO, WARNING, ERROR }

    private LogLevel logLevel = LogLevel.WARNING;

    public void setLogLevel(LogLevel level) {
        this.logLevel = level;
    }
}
