package com.linecorp.linelite.app.main.push;

import com.google.android.gms.iid.InstanceID;
import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.executor.NameBaseForwardPurgeRunnable;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.network.NetworkStateManager;

import jp.quatenex.talk.protocol.thriftv1.ProtocolVersion;
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient2;

/**
 * GCM 초기화 쓰레드
 */
final class InitTask extends NameBaseForwardPurgeRunnable {
    private GcmManager manager;
    private String caller;

    InitTask(GcmManager manager, String name, String callerPrefix) {
        super(name);
        this.manager = manager;
        // The name goes to the base runnable; only the source prefix is kept for logging.
        this.caller = callerPrefix;
    }

    @Override
    public final void run() {
        boolean echoRequested = false;
        // Checked again at run time because several queued tasks may run before this one.
        if (manager.initialized || manager.instanceIdUnavailable) {
            // 실행 중복 방지
            return;
        }
        LOG.debug("GCM", "GCMManager.init() caller=" + caller);

        // Registered even when logged out, so a later network change retries init. The echo push
        // removes it.
        NetworkStateManager.getInstance().addListener(manager.networkListener); // 리스너 추가

        if (!AppServices.getInstance().getPrefs().isLoggedIn()) {
            // 로그인 상태가 아닐 경우 초기화 하지 않음
            return;
        }
        try {
            String token = InstanceID.getInstance(LineApplication.getInstance())
                    .getToken("YOUR_GCM_SENDER_ID", "GCM");

            // An empty token leaves init pending; the next network change or token refresh tries
            // again.
            if (StringUtils.isEmpty(token)) {
                LOG.debug("GCM", "GCM token is null.");
                manager.initialized = false;
                return;
            }
            // This token value is ignored without contacting the server.
            if ("MESSENGER".equals(token)) {
                return;
            }
            LOG.debug("GCM", "GCM token received.");

            TalkServiceClient2 client = AppServices.getInstance().getNetworkTransport().getClient();
            // The token is sent and acknowledged before the echo push is requested.
            client.updateNotificationToken(ProtocolVersion.VERSION_7, token);
            client.recvUpdateNotificationToken();
            manager.gcmToken = token; // 토큰을 성공적으로 서버에 전달 했을 때에만 설정한다
            // initialized stays false here; it turns true only when the echo arrives in
            // handlePush.
            echoRequested = true;
            GcmManager.sendEchoPush();
        } catch (Exception e) {
            // Any failure before the echo request leaves init pending, so a later network change retries.
            if (!echoRequested) {
                manager.initialized = false;
            }

            // GCM 사용 불가능한 디바이스에서도 계속 요청을 할 수 있음으로 예외 확인 하고 요청 방지
            if ("MISSING_INSTANCEID_SERVICE".equals(e.getMessage())) {
                // This device cannot get a token, so all further init requests are skipped.
                manager.instanceIdUnavailable = true;
            }
        }
    }
}
