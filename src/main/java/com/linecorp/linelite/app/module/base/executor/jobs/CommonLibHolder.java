package com.linecorp.linelite.app.module.base.executor.jobs;

import com.linecorp.linelite.app.module.base.executor.ExecutorRegistry;
import com.linecorp.linelite.app.module.base.executor.SingleThreadExecutor;

/**
 * Holds the single-thread executor "CommonLib" that runs the network state broadcasts. It is created on first use and
 * registered with ExecutorRegistry, so clearAll drops its pending jobs.
 */
public final class CommonLibHolder {

    private static SingleThreadExecutor executor;

    public static synchronized SingleThreadExecutor getExecutor() {
        if (executor == null) {
            executor = ExecutorRegistry.create("CommonLib");
        }
        return executor;
    }
}
