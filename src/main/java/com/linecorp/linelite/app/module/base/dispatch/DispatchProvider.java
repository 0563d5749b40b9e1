/*
 * Keeps one shared instance whose newDispatcher builds a fresh Cache bound to the ExecutorBridge
 * singleton, so each caller gets its own Cache over one shared executor.
 */
package com.linecorp.linelite.app.module.base.dispatch;

import com.linecorp.linelite.app.module.base.util.Cache;

public final class DispatchProvider implements DispatchSource {
    private static DispatchProvider instance = new DispatchProvider();

    public static DispatchProvider getInstance() {
        return instance;
    }

    private DispatchProvider() {
    }

    @Override
    public final Cache newDispatcher() {
        return new Cache(ExecutorBridge.getInstance());
    }
}
