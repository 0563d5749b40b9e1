/*
 * Two CallbackCode values: profile loaded and profile updated.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

public enum MyProfileViewModel$CallbackType implements com.linecorp.linelite.app.module.base.mvvm.CallbackCode {
    UPDATE_LOAD_PROFILE,
    UPDATE_UPDATE_PROFILE
}
