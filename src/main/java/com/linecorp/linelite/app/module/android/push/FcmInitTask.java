/*
 * Background task that registers the device's FCM push token with the talk server, then asks for
 * an echo push to confirm delivery. It returns early once an echo has arrived or when no auth
 * token exists, then adds the manager's network listener so connectivity changes retry it. Without
 * a stored FCM token it requests one from Firebase and TokenSuccessListener stores it and queues a
 * fresh run; with a token it registers it and sends the echo request. Any exception resets
 * echoReceived and is logged.
 */
package com.linecorp.linelite.app.module.android.push;

import app.core.AppRuntime;
import com.google.firebase.iid.FirebaseInstanceId;
import com.linecorp.linelite.app.main.account.AuthTokenProvider;
import com.linecorp.linelite.app.module.base.executor.NameBasedForwardPurgeTask;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.network.NetworkManager;
import com.linecorp.linelite.app.module.store.PreferenceStore;

import jp.quatenex.talk.protocol.thriftv1.ProtocolVersion;
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient;

final class FcmInitTask extends NameBasedForwardPurgeTask {
    
    final FcmManager manager;
    
    private String caller;

    FcmInitTask(FcmManager manager, String name, String caller) {
        super(name);
        this.manager = manager;
        this.caller = caller;
    }

    @Override
    public final void run() {         
        // Delivery is already confirmed, so nothing is redone.
        if(manager.echoReceived) 
            return;
        if(!AuthTokenProvider.hasToken()) 
            return;
        LOG.debug("FCM", "FCMManager.init() caller=" + caller);
        // Added before the push-enabled check, so a network change triggers initialization again
        // even while push is disabled.
        NetworkManager.getInstance().addListener(manager.networkListener);
        if(!AppRuntime.getDeviceInfoProvider().isPushEnabled())
            return;
        try {
            String token = PreferenceStore.getInstance().getFcmToken();
            if(StringUtils.isEmpty(token)) {
                LOG.debug("FCM", "FCM token is null.");
                
                manager.echoReceived = false;
                
                LOG.debug("FCM", "XXX FirebaseInstanceId.getInstance().getInstanceId() " + FirebaseInstanceId.getInstance().getId());
                // The task ends here; the Firebase callback stores the token and queues a new run
                // that takes the registration path.
                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new TokenSuccessListener(this));
                return; // 이후 적용될 FCM 토큰으로 다시 작동할 것임.
            }
            LOG.debug("FCM", "FCM token is set.");
            
            TalkServiceClient c = AppRuntime.getThriftClientFactory().createTalkService();
            // The register request is sent and its reply read before the echo is requested.
            c.sendRegisterPushToken(ProtocolVersion.current, token); 
            c.recvRegisterPushToken();
            // The echo's arrival is handled in FcmManager.onMessageReceived, which sets
            // echoReceived.
            FcmManager.sendEchoPush();
        } catch (Exception e) {
            manager.echoReceived = false;
            LOG.error(e);
        }
    }
}
