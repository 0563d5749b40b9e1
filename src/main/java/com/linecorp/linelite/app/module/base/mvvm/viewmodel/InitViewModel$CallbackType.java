/*
 * Start-up CallbackCode values: migration and its progress, whether stored auth info exists and
 * still needs a profile, and registration progress.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

public enum InitViewModel$CallbackType implements com.linecorp.linelite.app.module.base.mvvm.CallbackCode {
    INIT_MIGRATION,
    INIT_MIGRATION_PROGRESS,
    INIT_AUTH_INFO_EXIST,
    INIT_AUTH_INFO_EXIST_NEED_SET_PROFILE,
    INIT_AUTH_INFO_NOT_EXIST,
    INIT_REGISTER_PROGRESS
}
