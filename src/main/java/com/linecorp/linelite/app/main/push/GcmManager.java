/*
 * Holds the push-token state shared by the GCM tasks in one static instance: flags, the token and
 * a single-thread executor on which initialization runs. requestInitialize queues an InitTask only
 * while neither initialized nor instanceIdUnavailable is set, and the network listener calls it
 * again on every connectivity change. Setup counts as finished only when the echo push requested
 * by sendEchoPush comes back through handlePush; that sets initialized and unregisters the
 * listener. Any other push carries a revision that is forwarded to OperationPoller, which is then
 * resumed.
 */
package com.linecorp.linelite.app.main.push;

import android.os.Bundle;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.operation.OperationPoller;
import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.module.base.executor.SingleThreadExecutor;
import com.linecorp.linelite.app.module.base.executor.impl.ExecutorFactory;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.NetworkChangeListener;
import com.linecorp.linelite.app.module.network.NetworkStateManager;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfo2;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient2;

import org.apache.thrift.TException;

/**
 * GCM 관련 로직
 */
public final class GcmManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final GcmManager instance = new GcmManager();

    /* getter, setter */
    public static GcmManager getInstance() {
        return instance;
    }

    /* 플래그 */
    /**
     * GCM 수신 불가 디바이스 = true
     */
    boolean instanceIdUnavailable = false;
    /**
     * GCM 토큰 초기화 플래그
     */
    boolean initialized = false;
    /**
     * GCM 인증 토큰
     */
    String gcmToken;

    long lastTokenTime;
    long lastRefreshTime;

    /**
     * 쓰레드 풀
     */
    SingleThreadExecutor executor = ExecutorFactory.create();
    /**
     * 네트워크 상태 변경 리스너
     */
    NetworkChangeListener networkListener = new NetworkStatusListener(this);

    /*
            GcmManager 서비스 API
     */
    /**
     * 앱 시작 후 최초 초기화
     */
    public final void requestInitialize(String source) {
        // InitTask repeats this check when it runs, because the flags can change between queuing
        // and execution.
        if (!initialized && !instanceIdUnavailable) {
            final String caller = "GCMManager.requestInitialize";
            executor.execute(new InitTask(this, caller, source));
        }
    }

    /**
     * GCM 푸시가 왔을 때 처리
     */
    public final void handlePush(String sender, Bundle data) {
        LOG.debug("PUSH", "GCM Received. from=" + sender + ", data="
                + bundleToString(data));
        try {
            String revisionStr = null;
            boolean isEchoPush = false;
            final String TAG = "GCMManager.EchoPush:";
            // An echo push is recognised by the w field starting with the same prefix that
            // sendEchoPush puts before the server time.
            String w = data.getString("w");
            if (w != null && w.startsWith(TAG)) {
                // An unparsable time becomes 0, which affects only the logged and toasted delays.
                // For example, an echo stamped at server time 1000 that arrives at 1250 gives an
                // elapse of 250.
                long echoTime = AppUtilKt.parseLongOrDefault(w.substring(TAG.length()), 0L, "echo.tl");
                long sendTime = AppUtilKt.parseLongOrDefault(data.getString("ts"), 0L, "echo.ts");
                long currentTime = ConnectionInfo2.getInstance().getServerTime();
                long elapse = currentTime - echoTime;
                long sendElapse = currentTime - sendTime;
                if (DevSettings.enablePushToast.isEnabled()) {
                    UiUtil.showToastFromAnyThread("[GCM] echo received. elapse="
                            + elapse + "-" + sendElapse);
                }
                // A returned echo proves that push delivery works, so network changes no longer
                // need to trigger another init attempt.
                initialized = true;
                NetworkStateManager.getInstance().removeListener(networkListener);
                isEchoPush = true;
                LOG.debug("PUSH", "GCM Received EchoPush : elapse=" + elapse
                        + "-" + sendElapse);
            }
            if (isEchoPush) {
                return;
            }

            // A push without r is treated as revision 0; a non-numeric r throws
            // NumberFormatException, which the catch below logs.
            revisionStr = data.getString("r", "0");
            long revision = Long.parseLong(revisionStr);
            if (DevSettings.enablePushToast.isEnabled()) {
                UiUtil.showToastFromAnyThread("[GCM] push received. revision="
                        + revision);
            }
            // The poller receives the pushed revision first and is then resumed.
            OperationPoller.getInstance().updatePushRevision(revision);
            OperationPoller.getInstance().resume("GCM Push Received");
        } catch (Exception e) {
            // A null bundle is tolerated by bundleToString but fails at data.getString and ends up
            // here, only logged.
            LOG.logException(e);
        }
    }

    /**
     * Bundle을 문자열로 변환
     */
    private static String bundleToString(Bundle data) {
        // Each entry is written as key:value followed by a comma and a space, so a bundle holding
        // r=5 gives "r:5, ". An entry whose lookup throws is skipped, and a null bundle gives an
        // empty string.
        StringBuilder builder = new StringBuilder();
        if (data != null) {
            for (String key : data.keySet()) {
                try {
                    builder.append(key + ":" + data.get(key) + ", ");
                } catch (Exception e) {
                }
            }
        }
        return builder.toString();
    }

    /*
        기능별
     */

    // GcmManager::InitTask 초기화시 사용
    static void sendEchoPush() throws TException {
        // NetworkTransport에서 TalkServiceClient를 가져 오도록 한다
        TalkServiceClient2 client = AppServices.getInstance().getNetworkTransport().getClient();
        // The echo text is the prefix that handlePush looks for, followed by the current server
        // time, which handlePush subtracts to measure delivery delay.
        client.sendEchoPush("GCMManager.EchoPush:" + ConnectionInfo2.getInstance().getServerTime());
        // Reads the server's reply to the send; a failure surfaces as a TException to the calling
        // InitTask.
        client.recvSendEchoPush();
    }

    /*
        Getters
     */
    public final boolean isInitialized() {
        // This becomes true only after an echo push has been received.
        return initialized;
    }
}
