/*
 * Callback codes that separate a filled friend list, an empty list and an empty search result.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;

public enum FriendListViewModel$CallbackCode implements CallbackCode {
    UPDATE_FRIEND_LIST,
    UPDATE_FRIEND_LIST_EMPTY,
    UPDATE_FRIEND_LIST_EMPTY_SEARCH_RESULT
}
