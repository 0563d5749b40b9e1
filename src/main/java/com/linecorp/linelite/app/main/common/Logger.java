/*
 * Logging contract: plain, debug, warning, error and levelled messages, plus a per-key check for
 * whether logging is enabled.
 */
package com.linecorp.linelite.app.main.common;

public interface Logger {
    void log(String message);

    void logDebug(String message);

    void logError(String message, Exception e);

    boolean isEnabled(String key);

    void logWarning(String message);

    void logWithLevel(String message, int level);
}
