/*
 * Runs on GcmManager's executor after a token refresh. It resets the state and then queues a fresh
 * initialization.
 */
package com.linecorp.linelite.app.main.push;

/**
 * 토큰 리프레시 쓰레드
 */
final class RefreshTokenTask implements Runnable {
    private GcmManager manager;

    RefreshTokenTask(GcmManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Without this reset, requestInitialize would skip an already initialized manager.
        manager.initialized = false;
        manager.lastTokenTime = 0L;
        manager.lastRefreshTime = 0L;
        manager.requestInitialize("requestRefreshToken");
    }
}
