/*
 * Starts member loading by wrapping the chat id in a ChatMembersLoadJob and handing it to
 * BaseViewModel's submitJob.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;

import java.util.ArrayList;

public class ChatMembersViewModel extends BaseViewModel {
	
	ArrayList members = new ArrayList<>();
	
	public final void loadMembers(String chatId) {
		submitJob(new ChatMembersLoadJob(this, this, chatId));
	}
}
