/*
 * Three callback codes for buddy list updates: the popular, filtered and more lists.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;

public enum BuddyListViewModel$BuddyListCallbackCode implements CallbackCode {
    UPDATE_POPULAR_BUDDY_LIST,
    UPDATE_FILTERED_BUDDY_LIST,
    UPDATE_MORE_BUDDY_LIST;
}
