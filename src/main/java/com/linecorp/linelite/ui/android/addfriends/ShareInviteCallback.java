/*
 * Receives the result of the profile load started by ShareInviteTask and acts on that task's
 * activity.
 */
package com.linecorp.linelite.ui.android.addfriends;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class ShareInviteCallback implements ResultCallback {

    private ShareInviteTask owner;
    
    ShareInviteCallback(ShareInviteTask task) {
        owner = task;
    }

    @Override
    public final void onSuccess(Object data) {
        // The result is cast to String, so any other type throws ClassCastException here.
        String ticketUrl = (String) data;
        owner.activity.shareInviteText(ticketUrl);
    }

    @Override
    public final void onFailure(Throwable e) {
        // Failures are reported as an error dialog on the same activity.
        UiUtil.showErrorDialog(owner.activity, e, null);
    }

}
