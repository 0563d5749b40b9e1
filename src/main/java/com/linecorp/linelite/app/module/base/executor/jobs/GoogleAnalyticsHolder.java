package com.linecorp.linelite.app.module.base.executor.jobs;

import com.linecorp.linelite.app.module.base.executor.ExecutorRegistry;
import com.linecorp.linelite.app.module.base.executor.SingleThreadExecutor;

/**
 * Holds the single-thread executor "GoogleAnalytics" that runs the analytics reports. It is created on first use and
 * registered with ExecutorRegistry, so clearAll drops its pending jobs.
 */
public final class GoogleAnalyticsHolder {

    private static SingleThreadExecutor executor;

    public static synchronized SingleThreadExecutor getExecutor() {
        if (executor == null) {
            executor = ExecutorRegistry.create("GoogleAnalytics");
        }
        return executor;
    }
}
