/*
 * Task that clears the echo flag and both elapse values, then requests initialization again so
 * registration and the echo check run anew.
 */
package com.linecorp.linelite.app.module.android.push;

final class RefreshTokenTask implements Runnable {
    
    private FcmManager manager;
    
    RefreshTokenTask(FcmManager manager) {
        this.manager = manager;
    }
    
    @Override
    public final void run() {
        manager.echoReceived = false;
        manager.tlElapse = 0;
        manager.tsElapse = 0;
        manager.requestInitialize("requestRefreshToken");
    }
}
