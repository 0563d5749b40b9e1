/*
 * Holds one callback code, UPDATE_FETCH_FRIEND_LIST, for member selection.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;

public enum SelectMemberViewModel$SelectMemberCallbackCode implements CallbackCode {
    UPDATE_FETCH_FRIEND_LIST;
}
