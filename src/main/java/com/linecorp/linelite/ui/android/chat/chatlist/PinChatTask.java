/*
 * Option task that calls updateChats with true for every chat id in the folder item, with a new
 * ErrorDialogSubscriber on the activity for failures. MainChatListFragment offers it only when all
 * those chats have notifications off.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.ui.android.common.ChatIdListHolder;

final class PinChatTask extends NamedRunnable {
	
	private MainChatListFragment fragment;
	private ChatIdListHolder item;
	
	PinChatTask(MainChatListFragment fragment, String name, ChatIdListHolder item) {
		super(name);
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public final void run() {
		fragment.viewModel.updateChats(item.getChatIds(), true, new ErrorDialogSubscriber(fragment.getActivity()));
	}
}
