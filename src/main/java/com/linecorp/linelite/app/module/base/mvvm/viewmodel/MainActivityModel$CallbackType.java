/*
 * Callback codes for main activity model events, with only a badge-change code.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;

public enum MainActivityModel$CallbackType implements CallbackCode {

    UPDATE_BADGE_CHANGED,
    ;
}
