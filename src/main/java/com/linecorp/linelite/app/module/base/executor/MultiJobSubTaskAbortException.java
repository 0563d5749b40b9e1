/*
 * Thrown from a sub-task's process to stop its job; SubTaskRunner reports it as an abort, not an
 * error.
 */
package com.linecorp.linelite.app.module.base.executor;

public class MultiJobSubTaskAbortException extends RuntimeException {
    public MultiJobSubTaskAbortException(String message) {
        super(message);
    }
}
