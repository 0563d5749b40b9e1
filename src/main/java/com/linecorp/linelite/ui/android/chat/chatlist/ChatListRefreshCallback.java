/*
 * When a refresh succeeds, the ChatListFragment2 adapter redraws its current items; failures are
 * left to the ErrorDialogSubscriber base built with the given context.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

final class ChatListRefreshCallback extends ErrorDialogSubscriber {
	
	private ChatListFragment2 fragment;

	ChatListRefreshCallback(ChatListFragment2 fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}
	
	@Override
	public final void onSuccess(Object t) {
		fragment.adapter.notifyDataSetChanged();
	}
}
