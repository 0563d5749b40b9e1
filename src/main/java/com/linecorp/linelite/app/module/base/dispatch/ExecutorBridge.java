package com.linecorp.linelite.app.module.base.dispatch;

import com.linecorp.linelite.app.base.TaskRunner;
import com.linecorp.linelite.app.module.base.executor.jobs.CommonLibHolder;

/**
 * Adapts TaskRunner onto the process-wide CommonLib executor and holds no state of its own.
 */
public final class ExecutorBridge implements TaskRunner {
    private static ExecutorBridge instance = new ExecutorBridge();

    public static ExecutorBridge getInstance() {
        return instance;
    }

    private ExecutorBridge() {
    }

    @Override
    public final void runTask(Runnable runnable) {
        // Looks up the shared executor on every call rather than keeping a reference.
        CommonLibHolder.getExecutor().execute(runnable);
    }
}
