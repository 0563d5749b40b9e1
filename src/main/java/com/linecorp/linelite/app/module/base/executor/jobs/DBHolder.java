package com.linecorp.linelite.app.module.base.executor.jobs;

import com.linecorp.linelite.app.module.base.executor.ExecutorRegistry;
import com.linecorp.linelite.app.module.base.executor.SingleThreadExecutor;

/**
 * Holds the single-thread executor "DB" that runs the queued database writes. It is created on first use and
 * registered with ExecutorRegistry, so clearAll drops its pending jobs.
 */
public final class DBHolder {

    private static SingleThreadExecutor executor;

    public static synchronized SingleThreadExecutor getExecutor() {
        if (executor == null) {
            executor = ExecutorRegistry.create("DB");
        }
        return executor;
    }
}
