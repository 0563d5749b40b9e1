package com.linecorp.linelite.app.base;

/**
 * Declares crash hooks: send pending reports, log text, save or report throwables.
 */
public interface CrashReporter {

    void sendPending();

    void logMessage(String message);

    void saveCrash(Throwable throwable);

    void reportException(Throwable throwable);
}
