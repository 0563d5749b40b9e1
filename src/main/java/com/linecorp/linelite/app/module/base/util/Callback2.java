package com.linecorp.linelite.app.module.base.util;

/**
 * Receives the outcome of an asynchronous task: onResult with its value, or onFailure with the
 * error.
 */
public interface Callback2 {

    void onResult(Object result);

    void onFailure(Throwable e);

    /**
     * A shared instance that discards both results and failures.
     */
    Callback2 EMPTY = new NoOpCallback();
}
