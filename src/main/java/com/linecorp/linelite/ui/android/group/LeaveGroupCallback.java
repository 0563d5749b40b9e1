/*
 * Finishes the leave-group request started by LeaveGroupRunnable. Progress is dismissed either
 * way; on success the edit activity closes, and on failure the error is shown and the activity
 * stays open.
 */
package com.linecorp.linelite.ui.android.group;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class LeaveGroupCallback implements ResultCallback {
    private LeaveGroupRunnable outer;

    LeaveGroupCallback(LeaveGroupRunnable leaveGroupRunnable) {
        this.outer = leaveGroupRunnable;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Reaches the activity through the runnable and then its click listener.
        this.outer.outer.activity.dismissProgress();
        this.outer.outer.activity.finish();
    }

    @Override
    public final void onFailure(Throwable th) {
        this.outer.outer.activity.dismissProgress();
        UiUtil.showError(this.outer.outer.activity, th);
    }
}
