/*
 * After a successful refresh, OAChatListFragment's adapter redraws its existing rows; any failure
 * goes through the ErrorDialogSubscriber base built from the context.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

final class OaChatListRefreshCallback extends ErrorDialogSubscriber {
	
	private OAChatListFragment fragment;

	OaChatListRefreshCallback(OAChatListFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}
	
	@Override
	public final void onSuccess(Object t) {
		fragment.adapter.notifyDataSetChanged();
	}
}
