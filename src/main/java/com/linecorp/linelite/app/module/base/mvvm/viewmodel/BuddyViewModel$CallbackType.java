/*
 * Callback codes a buddy view model can send, wrapped in a ViewModelMessage.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;

public enum BuddyViewModel$CallbackType implements CallbackCode
{
    UPDATE_ONAIR_INFO
}
