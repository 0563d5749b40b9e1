/*
 * Callback codes for chat list updates: one item, the whole list, an empty list and no friends.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;

public enum ChatListViewModel$CallbackType implements CallbackCode {
    UPDATE_CHAT_LIST_ITEM,
    UPDATE_CHAT_LIST,
    UPDATE_CHAT_LIST_EMPTY,
    UPDATE_FRIEND_EMPTY;
}
