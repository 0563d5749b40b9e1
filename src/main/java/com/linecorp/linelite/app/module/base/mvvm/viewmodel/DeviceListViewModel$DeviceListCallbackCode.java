/*
 * The single CallbackCode a device-list view model can signal.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

public enum DeviceListViewModel$DeviceListCallbackCode implements com.linecorp.linelite.app.module.base.mvvm.CallbackCode {
    UPDATE_GET_SESSIONS
}
