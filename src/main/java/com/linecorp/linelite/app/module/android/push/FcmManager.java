/*
 * Process-wide singleton that tracks whether FCM delivery to this device is confirmed and forwards
 * real pushes to the talk operation service. requestInitialize and requestRefreshToken queue
 * FcmInitTask and RefreshTokenTask on the single-thread executor from FCMHolder, and the network
 * listener requests initialization again on each connectivity change until an echo arrives.
 * onMessageReceived spots an echo push by its text prefix, records two elapse values, sets
 * echoReceived and drops the network listener; any other push updates the push revision and
 * resumes the talk operation. The echo fields are package-visible so the tasks can read and reset
 * them.
 */
package com.linecorp.linelite.app.module.android.push;

import app.core.AppRuntime;
import android.os.Bundle;
import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.main.operation.FetchOperationException;
import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.module.base.ServerTime;
import com.linecorp.linelite.app.module.base.executor.SingleThreadExecutor;
import com.linecorp.linelite.app.module.base.executor.jobs.FCMHolder;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.NetworkListener;
import com.linecorp.linelite.app.module.network.NetworkManager;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient;

public final class FcmManager {

    private static final FcmManager instance = new FcmManager();
    
    public static FcmManager getInstance() {
        return instance;
    }
    
    // --- echo push 용
    
    boolean echoReceived = false;
    
    /**
     * Server gap at receipt minus the gap embedded in the echo text; 0 until an echo arrives or
     * after a refresh.
     */
    long tlElapse = 0;
    
    /**
     * Server gap at receipt minus the push's ts value; reset the same way as tlElapse.
     */
    long tsElapse = 0;
    
    /**
     * The fakeWin10Mode dev flag turns FCM off; after an echo, requests are dropped without
     * queuing a task.
     */
    public final void requestInitialize(String caller) {
        if(DevFlags.fakeWin10Mode.isOn())
            return;
        if(echoReceived)
            return;
        executor.execute(new FcmInitTask(this, "FCMManager.requestInitialize", caller));
    }
    
    /**
     * Queued on the same executor as initialization, so the reset runs in order with pending init
     * tasks.
     */
    public final void requestRefreshToken() {
        executor.execute(new RefreshTokenTask(this));
    }
    
    // --- fcm 구동용 
    
    private SingleThreadExecutor executor = FCMHolder.getExecutor();
    
    /**
     * Registered by FcmInitTask and removed once an echo arrives.
     */
    NetworkListener networkListener = new NetworkStatusListener(this);

    public final void onMessageReceived(String from, Bundle data) {
        LOG.debug("PUSH", "FCM Received. from=" + from + ", data=" + bundleToString(data));
        try {
            String body = data.getString("w");
            boolean blocked = false;
            
            // Example: body "FCMManager.EchoPush:1500" — substring(20) skips the 20-character
            // prefix, giving "1500"; with a current gap of 1800, tl becomes 300. An unparsable
            // value defaults to 0, so tl equals the current gap.
            if(body != null && body.startsWith("FCMManager.EchoPush:")) {
                long tl = AppUtilKt.parseLongOrDefault(body.substring(20), 0L, "echo.tl");
                long ts = AppUtilKt.parseLongOrDefault(data.getString("ts"), 0L, "echo.ts");
                
                long current = ServerTime.getServerGap();
                tl = current - tl;
                ts = current - ts;
                
                if(DevFlags.pushToast.isOn())
                    UiUtil.postToast("[FCM] echo received. elapse=" + tl + "-" + ts);
                
                echoReceived = true;
                tlElapse = tl;
                tsElapse = ts;
                
                NetworkManager.getInstance().removeListener(networkListener); 
                
                blocked = true;
                LOG.debug("PUSH", "FCM Received EchoPush : elapse=" + tl + "-" + ts);
            }
            
            // Echo pushes end here and never count as message revisions.
            if(blocked) return;
            
            // A missing r defaults to "0"; a non-numeric value throws and is caught below, so that
            // push is only logged.
            long revision = Long.parseLong(data.getString("r", "0"));
            if(DevFlags.pushToast.isOn())
                UiUtil.postToast("[FCM] push received. revision=" + revision);
            
            AppRuntime.getTalkOpService().updatePushRevision(revision);
            // Wakes the talk operation so it fetches what the new revision announced.
            AppRuntime.getTalkOpService().resume("Push Received");
            
        } catch (Exception e) {
            LOG.error(e);
        }
    }
    
    /**
     * Builds "key:value, " pairs for logging; a key whose value cannot be read is skipped and a
     * null bundle gives an empty string.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder output = new StringBuilder();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    output.append(key + ":" + bundle.get(key) + ", ");
                }catch(Exception e) {
                    ;
                }
            }
        }
        return output.toString();
    }
    
    /**
     * Embeds the current server gap after the echo prefix; onMessageReceived later subtracts it
     * from the gap at receipt. The send and recv calls are paired so the server's reply is read.
     */
    static void sendEchoPush() throws FetchOperationException {
        TalkServiceClient c = AppRuntime.getThriftClientFactory().createTalkService();
        long gap = ServerTime.getServerGap();
        c.sendEchoPush("FCMManager.EchoPush:" + gap);
        c.recvEchoPush();
    }
    
    public final boolean isEchoReceived() {
        return echoReceived;
    }
    
    public final long getTlElapse() {
        return tlElapse;
    }
    
    public final long getTsElapse() {
        return tsElapse;
    }
}
