/*
 * Completes a request made through EditGroupNameListener. Both outcomes dismiss the activity's
 * progress, and a failure also reports the throwable through UiUtil.showError.
 */
package com.linecorp.linelite.ui.android.group;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class EditGroupNameCallback implements ResultCallback {
    private EditGroupNameListener outer;

    EditGroupNameCallback(EditGroupNameListener editGroupNameListener) {
        this.outer = editGroupNameListener;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.outer.activity.dismissProgress();
    }

    @Override
    public final void onFailure(Throwable th) {
        this.outer.activity.dismissProgress();
        UiUtil.showError(this.outer.activity, th);
    }
}
