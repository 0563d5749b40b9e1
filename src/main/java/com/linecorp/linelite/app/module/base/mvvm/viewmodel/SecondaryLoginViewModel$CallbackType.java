/*
 * Defines the CallbackCode constants for device registration and secondary login notices; the enum
 * holds no fields or behaviour of its own.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;

public enum SecondaryLoginViewModel$CallbackType implements CallbackCode
{
    REGISTER_DEVICE_SUCCESS,
    REGISTER_INITIALIZED,
    REGISTER_INIT_PROGRESS,

    NOTIFY_SECONDARY_LOGIN_PIN,
    NOTIFY_SECONDARY_LOGIN_QRCODE,
    NOTIFY_SECONDARY_LOGIN_E2EE_PIN,
    NOTIFY_SECONDARY_EMAIL_LOGIN_SUCCESS,
}
