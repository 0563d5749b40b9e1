package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelStore;

public class DeviceListViewModel extends ViewModelStore {

    public enum DeviceListCallbackCode implements ViewModelCallback {
        UPDATE_GET_SESSIONS;
    }
}
