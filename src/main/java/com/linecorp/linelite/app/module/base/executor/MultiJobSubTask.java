/*
 * Abstract base for a named step: a subclass implements execute, and each instance holds the
 * SerialExecutor it is tied to and an optional callback.
 */
package com.linecorp.linelite.app.module.base.executor;

import app.executor.SerialExecutor;

public abstract class MultiJobSubTask {

    public static class MultiJobSubTaskAbortException extends RuntimeException {
        public MultiJobSubTaskAbortException(String msg) {
            super(msg);
        }
    }

    public Callback2 callback;
    public String name;
    public SerialExecutor executor;

    /**
     * Both arguments are required; a null one throws IllegalArgumentException before any field is
     * set.
     */
    public MultiJobSubTask(SerialExecutor executor, String name) {
        if (null == executor) {
            throw new IllegalArgumentException("MultiJobSubTask() argument 'executor' is null");
        }
        if (null == name) {
            throw new IllegalArgumentException("MultiJobSubTask() argument 'name' is null");
        }
        this.name = name;
        this.executor = executor;
    }

    /**
     * Takes one untyped argument and returns one untyped result.
     */
    public abstract Object execute(Object param);

    @Override
    public String toString() {
        // The name given at construction serves as the string form.
        return name;
    }

    public interface Callback2 {
    }

}
