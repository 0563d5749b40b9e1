package com.linecorp.linelite.app.module.base.executor.jobs;

import com.linecorp.linelite.app.module.base.executor.ExecutorRegistry;
import com.linecorp.linelite.app.module.base.executor.SingleThreadExecutor;

/**
 * Holds the single-thread executor "LocalStoreBackground" that runs the background writes of the local object stores. It is created on first use and
 * registered with ExecutorRegistry, so clearAll drops its pending jobs.
 */
public final class LocalStoreBackgroundHolder {

    private static SingleThreadExecutor executor;

    public static synchronized SingleThreadExecutor getExecutor() {
        if (executor == null) {
            executor = ExecutorRegistry.create("LocalStoreBackground");
        }
        return executor;
    }
}
