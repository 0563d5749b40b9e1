/*
 * Callback codes the chat room view model sends about the room's title, input state and
 * membership.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;

public enum ChatRoomViewModel$ChatRoomCallbackCode implements CallbackCode
{
    UPDATE_TITLE_AREA,
    UPDATE_CREATE_ROOM,
    LEAVE_CHAT,
    UPDATE_ENABLE_INPUT,
    UPDATE_BLOCK_INPUT,
    UPDATE_ADD_FRIEND_COMPLETE,
    UPDATE_CHATHISTORY_LISTVIEW_CLICKED
}
