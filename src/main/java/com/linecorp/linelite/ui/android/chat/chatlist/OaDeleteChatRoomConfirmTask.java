/*
 * Option task that asks for confirmation before deleting one ChatListFragment2 chat. OK hands the
 * same fragment and chat id to DeleteChatRoomRunnable, while Cancel passes no action.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.resource.StringResources;
import app.ui.bitmap.UiUtil;

final class OaDeleteChatRoomConfirmTask extends NamedRunnable {
	
	private ChatListFragment2 fragment;
	private String chatId;

	OaDeleteChatRoomConfirmTask(ChatListFragment2 fragment, String name, String chatId) {
		super(name);
		this.fragment = fragment;
		this.chatId = chatId;
	}

	@Override
	public final void run() {
		UiUtil.showOkCancelDialog(fragment.getActivity(), StringResources.getString(77), new DeleteChatRoomRunnable(fragment, chatId), null);
	}
}
