/*
 * Menu entry for deleting all chats in the folder item. Running it only opens an OK/Cancel
 * confirmation: OaDeleteAllTask performs the deletion on OK, and no cancel action is passed.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatLongClickEvent;

final class OaDeleteAllItem extends NamedRunnable {
    final ChatListFragment2 fragment;
    final ChatLongClickEvent item;


    OaDeleteAllItem(ChatListFragment2 chatListFragment2, String name, ChatLongClickEvent itemEvent) {
        super(name);
        this.fragment = chatListFragment2;
        this.item = itemEvent;
    }

    @Override
    public final void run() {
        UiUtil.buildAskOkCancelDialog(fragment.getActivity(), MessageBundle.getMessage(57), new OaDeleteAllTask(this), null);
    }
}
