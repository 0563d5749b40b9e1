/*
 * Ends a group-image upload. Both outcomes dismiss the progress dialog, a failure also shows the
 * error on the edit activity, and the success result is ignored.
 */
package com.linecorp.linelite.ui.android.group;

import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

final class EditGroupImageUploadCallback implements ResultCallback {
    private EditGroupActivity activity;

    EditGroupImageUploadCallback(EditGroupActivity editGroupActivity) {
        this.activity = editGroupActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.activity.dismissProgressDialog();
    }

    @Override
    public final void onFailure(Throwable th) {
        this.activity.dismissProgressDialog();
        UiUtil.showError(this.activity, th);
    }
}
