/*
 * Closes the edit-group screen after the leave request issued by EditGroupFinishRunnable succeeds.
 * Failure handling is inherited from ErrorDialogSubscriber.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

final class EditGroupFinishCallback extends ErrorDialogSubscriber
{
    private EditGroupFinishRunnable parent;

    EditGroupFinishCallback(EditGroupFinishRunnable parent, Context context)
    {
        super(context);
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        parent.activity.finish();
    }
}
