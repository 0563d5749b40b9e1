/*
 * Deletes one chat through ChatListFragment2's view model; a DeleteChatRoomCallback bound to this
 * runnable and the fragment's activity receives the outcome.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

final class DeleteChatRoomRunnable implements Runnable {

	final ChatListFragment2 fragment;
	private String chatId;

	DeleteChatRoomRunnable(ChatListFragment2 fragment, String chatId) {
		this.fragment = fragment;
		this.chatId = chatId;
	}

	@Override
	public final void run() {
		fragment.viewModel.deleteChat(chatId, new DeleteChatRoomCallback(this, fragment.getActivity()));
	}
}
