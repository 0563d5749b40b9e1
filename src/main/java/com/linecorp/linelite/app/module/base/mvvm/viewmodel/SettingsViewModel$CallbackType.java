/*
 * Defines CallbackCode constants that each name one kind of settings update, from contact sync and
 * friend lists to account deletion and cleared chat data.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;

public enum SettingsViewModel$CallbackType implements CallbackCode
{
    UPDATE_SETTINGS,
    UPDATE_PRIVACY_SYNC_CONTACTS,
    UPDATE_SEARCH_BY_PHONE_NUMBER,
    UPDATE_FRIEND_SYNC_CONTACT,
    UPDATE_HIDDEN_FRIENDS_LIST,
    UPDATE_BLOCKED_FRIENDS_LIST,
    UPDATE_DELETE_ACCOUNT,
    UPDATE_CHATHISTORY_CLEARED,
    UPDATE_CHATROOM_FILES_DELETED;
}
