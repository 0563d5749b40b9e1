/*
 * Contact-related update kinds as CallbackCode values, letting a listener branch on which contact
 * result a callback carries: profile, display name, invite, ticket, local contacts, buddy and
 * free-call lists.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

public enum ContactViewModel$CallbackType implements com.linecorp.linelite.app.module.base.mvvm.CallbackCode {
    UPDATE_LOAD_INFO,
    UPDATE_UPDATE_PROFILE,
    UPDATE_DISPLAY_NAME_SUCCESS,
    UPDATE_INVITE_SUCCESS,
    UPDATE_USER_TICKET,
    UPDATE_LOCAL_CONTACT_BY_SMS_UI_ITEM,
    UPDATE_LOCAL_CONTACT_BY_EMAIL_UI_ITEMS,
    UPDATE_LOAD_BUDDY_LIST,
    UPDATE_LOAD_FREECALL_LIST,
    UPDATE_LOAD_SEARCH_FREECALL_LIST
}
