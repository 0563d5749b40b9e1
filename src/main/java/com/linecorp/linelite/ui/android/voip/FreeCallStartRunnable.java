/*
 * Runnable that starts a call to the request's mid with its call type through CallUtil, then
 * closes the activity it was given.
 */
package com.linecorp.linelite.ui.android.voip;

import com.linecorp.linelite.app.module.voip.CallUtil;
import session.request.param.CallRequest;

final class FreeCallStartRunnable implements Runnable
{
    private StartFreeCallActivity activity;
    private CallRequest item;

    FreeCallStartRunnable(StartFreeCallActivity activity, CallRequest item)
    {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run()
    {
        CallUtil.instance.startCall(activity, item.getMid(),
                item.getCallType(), false);

        // Finishing comes after startCall, which still receives the live activity.
        activity.finish();
    }
}
