/*
 * Event types that ChatMembersActivity checks in onResult2: member list or title count.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;

public enum ChatMembersViewModel$CallbackType implements CallbackCode {
	UPDATE_LOAD_MEMBERS, UPDATE_TITLE
}
