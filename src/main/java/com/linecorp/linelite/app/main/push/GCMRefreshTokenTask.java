/*
 * Resets GCMManager's registered flag and its token and echo timestamps, then requests
 * initialization again, so registration restarts from a cleared state.
 */
package com.linecorp.linelite.app.main.push;

final class GCMRefreshTokenTask implements Runnable {
    
    private GCMManager gcmManager;
    
    GCMRefreshTokenTask(GCMManager gcmManager)
    {
        this.gcmManager = gcmManager;
    }
    
    @Override
    public final void run()
    {
        gcmManager.registered = false;
        gcmManager.tokenTimestamp = 0l;
        gcmManager.echoTimestamp = 0l;
        
        gcmManager.requestInitialize("requestRefreshToken");
    }
}
