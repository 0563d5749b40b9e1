/*
 * Tells the adapter of a SelectableChatListFragment to redraw its items when the call succeeds.
 * Only onResult is overridden, so other outcomes keep ErrorDialogController's handling.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogController;

final class ChatListClearCallback extends ErrorDialogController {
    private SelectableChatListFragment chatFragment;

    ChatListClearCallback(SelectableChatListFragment fragment, Context context) {
        super(context);
        this.chatFragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        chatFragment.getAdapter().notifyDataSetChanged();
    }
}
