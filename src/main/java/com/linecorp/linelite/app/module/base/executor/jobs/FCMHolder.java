package com.linecorp.linelite.app.module.base.executor.jobs;

import com.linecorp.linelite.app.module.base.executor.ExecutorRegistry;
import com.linecorp.linelite.app.module.base.executor.SingleThreadExecutor;

/**
 * Holds the single-thread executor "FCM" that runs the push token work. It is created on first use and
 * registered with ExecutorRegistry, so clearAll drops its pending jobs.
 */
public final class FCMHolder {

    private static SingleThreadExecutor executor;

    public static synchronized SingleThreadExecutor getExecutor() {
        if (executor == null) {
            executor = ExecutorRegistry.create("FCM");
        }
        return executor;
    }
}
