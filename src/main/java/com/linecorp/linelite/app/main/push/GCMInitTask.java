/*
 * Background task that sets up push registration for GCMManager. It first installs the manager's
 * network listener. When the user is logged in, it fetches a GCM registration token, sends it to
 * the auth service, stores it on the manager and then triggers an echo push. It reads and writes
 * the manager's registered, serviceUnavailable and registrationToken fields directly, so it shares
 * that state with the manager that created it. A failure clears registered, and a missing instance
 * id service sets serviceUnavailable, which makes the guard below skip later runs.
 */
package com.linecorp.linelite.app.main.push;

import com.google.android.gms.iid.InstanceID;
import app.core.AppRuntime;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.executor.NamedTask;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.network.NetworkStateManager;

import jp.quatenex.talk.protocol.thriftv1.AuthServiceClient;
import jp.quatenex.talk.protocol.thriftv1.NotificationType;

final class GCMInitTask extends NamedTask {

    private GCMManager gcmManager;
    private String caller;
    
    GCMInitTask(GCMManager gcmManager, String name, String caller)
    {
        super(name);
        this.gcmManager = gcmManager;
        this.caller = caller;
    }
    
    @Override
    public final void run()
    {
        // double checking
        if (!gcmManager.registered && !gcmManager.serviceUnavailable)
        {
            LOG.debug("GCM", "GCMManager.init() caller=" + caller);
            
            // init
            NetworkStateManager.getInstance().addListener(gcmManager.networkListener);
            
            if (AppRuntime.getDeviceInfoProvider().isLoggedIn())
            {
                // init gcm if logged in 
                try
                {
                    String registrationToken = InstanceID
                            .getInstance(LineApplication.getContext()).getToken(GCMManager.SENDER_ID, GCMManager.GOOGLE_SCOPE, null);
                    if (StringUtils.isEmpty(registrationToken))
                    {
                        LOG.debug("GCM", "GCM token is null.");
                        gcmManager.registered = false;
                    }
                    else
                    {
                        // A token equal to this literal is ignored: nothing is sent, no token is
                        // stored, and registered stays as it was.
                        if (!"MESSENGER".equals(registrationToken))
                        {
                            LOG.debug("GCM", "GCM token received.");
                            
                            AuthServiceClient authClient = AppRuntime.getThriftClientFactory().getAuthClient();
                            authClient.sendUpdateNotificationToken(NotificationType.GCM, registrationToken);
                            // The token is stored and the echo push sent only after the server's
                            // reply returns without throwing. If the update fails,
                            // registrationToken keeps its previous value.
                            authClient.recvUpdateNotificationToken();
                            
                            gcmManager.registrationToken = registrationToken;

                            GCMManager.sendEchoPush();
                        }
                    }
                }
                catch (Exception e)
                {
                    // Any exception from fetching the token or from the server update lands here,
                    // including a failure of the echo push after the token was already stored.
                    gcmManager.registered = false;
                    if ("MISSING_INSTANCEID_SERVICE".equals(e.getMessage()))
                    {
                        gcmManager.serviceUnavailable = true;
                    }
                }
            }
        }
    }
}
