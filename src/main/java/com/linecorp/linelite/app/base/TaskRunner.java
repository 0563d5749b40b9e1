package com.linecorp.linelite.app.base;

/**
 * Declares one method accepting a Runnable to run; threading is implementation-defined.
 */
public interface TaskRunner {

    void runTask(Runnable runnable);
}
