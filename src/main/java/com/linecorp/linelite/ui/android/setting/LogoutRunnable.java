package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.app.main.LineApplication;

import app.store.prefs.AppSettingStore;
import app.util.LoadingErrorListener;
import app.viewmodel.ViewModelRegistry;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel;

/**
 * OK action of the log-out dialog on SettingAccountActivity (this secondary device): logs the
 * device out (logoutZ) and, on success, clears the stored fatal error and shuts the application down.
 */
final class LogoutRunnable implements Runnable {
    private final SettingAccountActivity activity;

    LogoutRunnable(SettingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewModelRegistry.instance.getViewModel(SecondaryLoginViewModel.class).logout(new LoadingErrorListener(activity) {
            @Override
            public void onSuccess(Object result) {
                AppSettingStore.getInstance().clearFatalError();
                LineApplication.shutdown();
            }
        });
    }
}
