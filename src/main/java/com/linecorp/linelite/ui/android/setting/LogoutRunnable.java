package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.main.LineApplication;

import app.store.prefs.AppSettingStore;
import app.util.LoadingErrorListener;
import app.viewmodel.task.DeleteAccountJob;

/**
 * OK action of the delete-account dialog on SettingAccountActivity: deletes the account and, on
 * success, clears the stored fatal error and shuts the application down.
 */
final class LogoutRunnable implements Runnable {
    private final SettingAccountActivity activity;

    LogoutRunnable(SettingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewModel.taskRunner.execute(new DeleteAccountJob(activity.viewModel, new LoadingErrorListener(activity) {
            @Override
            public void onSuccess(Object result) {
                AppSettingStore.getInstance().clearFatalError();
                LineApplication.shutdown();
            }
        }));
    }
}
