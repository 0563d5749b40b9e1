/*
 * Option task that calls updateChatState with true for a single ChatListFragment2 chat. The
 * ErrorDialogSubscriber on the fragment's activity handles any failure, and there is no separate
 * success step.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;

final class UpdateChatStateTask extends NamedRunnable {
	
	private ChatListFragment2 fragment;
	private String chatId;

	UpdateChatStateTask(ChatListFragment2 fragment, String name, String chatId) {
		super(name);
		this.fragment = fragment;
		this.chatId = chatId;
	}

	@Override
	public final void run() {
		fragment.viewModel.updateChatState(chatId, true, new ErrorDialogSubscriber(fragment.getActivity()));
	}
}
