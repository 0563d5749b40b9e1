/*
 * Runs when the user confirms a chosen ID in the OK/Cancel dialog. It takes the profile view model
 * and the checked ID from its IdCheckCallback and queues a RegisterUserIdTask on that view model's
 * executor. The task reports to a FinishCallback, which closes the activity on success.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MyProfileViewModel;

import app.viewmodel.task.RegisterUserIdTask;

public class ConfirmRunnable implements Runnable {
    public final IdCheckCallback idCheckCallback;

    public ConfirmRunnable(IdCheckCallback idCheckCallback) {
        this.idCheckCallback = idCheckCallback;
    }

    @Override
    public void run() {
        MyProfileViewModel viewModel = idCheckCallback.activity.viewModel;
        String lineId = idCheckCallback.lineId;
        FinishCallback finishCallback = new FinishCallback(this, idCheckCallback.context);
        RegisterUserIdTask registerTask = new RegisterUserIdTask(viewModel, finishCallback, lineId);
        viewModel.executor.execute(registerTask);
    }
}
