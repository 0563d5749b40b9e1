package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.util.ResultCallback;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelStore;
import app.viewmodel.task.GetSessionsTask;
import app.viewmodel.task.LogoutTask;

public class DeviceListViewModel extends ViewModelStore {

    public enum DeviceListCallbackCode implements ViewModelCallback {
        UPDATE_GET_SESSIONS;
    }

    /**
     * Asks the server for the account's login sessions; the list comes back to the listeners as
     * UPDATE_GET_SESSIONS, a failure through their onError.
     */
    public void loadSessions() {
        executor.execute(new GetSessionsTask(this, this));
    }

    /** Logs out the session with this token key; the callback hears when it is done. */
    public void removeDevice(String tokenKey, ResultCallback callback) {
        executor.execute(new LogoutTask(this, callback, tokenKey));
    }
}
