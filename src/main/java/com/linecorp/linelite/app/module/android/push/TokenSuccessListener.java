/*
 * Firebase success callback that saves a newly obtained instance-id token and requests FCM
 * initialization again, so a new FcmInitTask runs after the token is stored.
 */
package com.linecorp.linelite.app.module.android.push;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.PreferenceStore;

final class TokenSuccessListener implements OnSuccessListener {
    
    private FcmInitTask task;
    
    TokenSuccessListener(FcmInitTask task) {
        this.task = task;
    }
    
    @Override
    public final void onSuccess(Object result) {
        // The cast assumes Firebase delivers an InstanceIdResult, the result type of
        // getInstanceId.
        String token = ((InstanceIdResult) result).getToken();
        LOG.debug("FCM", "XXX FCM token received.");

        PreferenceStore.getInstance().put("KEY_STRING_FCM_TOKEN", token);

        // Goes through requestInitialize, so nothing is queued when fakeWin10Mode is on or an echo
        // has already arrived.
        task.manager.requestInitialize("FirebaseInstanceId.getInstance().getInstanceId()");
    }   
}
