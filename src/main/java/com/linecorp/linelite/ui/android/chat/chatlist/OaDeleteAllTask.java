/*
 * Confirmed action that deletes every chat id in the long-clicked event through viewModel, then
 * refreshes through OaDeleteAllCallback.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

final class OaDeleteAllTask implements Runnable {
    final OaDeleteAllItem item;

    OaDeleteAllTask(OaDeleteAllItem oaDeleteAllItem) {
        this.item = oaDeleteAllItem;
    }

    @Override
    public final void run() {
        item.fragment.viewModel.deleteAllOaChats(item.item.getChatIds(), new OaDeleteAllCallback(this, item.fragment.getActivity()));
    }
}
