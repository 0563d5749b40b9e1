/*
 * Option task that first stores the chat id in PreferenceStore's excluded-mid list, then requests
 * a new OA list tagged with this task's name, so the refresh starts only after the id is stored.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.store.PreferenceStore;

final class ExcludeMidTask extends NamedRunnable {
	
	private ChatListFragment2 fragment;
	private String chatId;

	ExcludeMidTask(ChatListFragment2 fragment, String name, String chatId) {
		super(name);
		this.fragment = fragment;
		this.chatId = chatId;
	}

	@Override
	public final void run() {
		PreferenceStore.getInstance().addExcludedMid(chatId);
		fragment.viewModel.requestUpdateOaList2(this.getName());
	}
}
