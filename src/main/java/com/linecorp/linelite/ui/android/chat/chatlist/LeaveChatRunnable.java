/*
 * The confirmed leave step sends every chat id held by the parent task to leaveChats and reports
 * through an OaDeleteAllCallback.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

final class LeaveChatRunnable implements Runnable {
	
	final LeaveChatConfirmTask parent;

    LeaveChatRunnable(LeaveChatConfirmTask parent) {
        this.parent = parent;
    }

	@Override
	public final void run() {
		parent.fragment.viewModel.leaveChats(parent.item.getChatIds(), new OaDeleteAllCallback(this, parent.fragment.getActivity()));
	}
}
