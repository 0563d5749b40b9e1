package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

/**
 * Reordering or renaming changes ordinal() and name() values.
 */
public enum DeviceListViewModel$DeviceListCallbackCode implements com.evernote.android.job.q {
    UPDATE_GET_SESSIONS
}
