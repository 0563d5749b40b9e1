/*
 * Option task for a grouped OA folder item that opens an OK/Cancel confirmation. Only OK runs
 * LeaveChatRunnable, which leaves every chat in item; Cancel has no action. The fields are
 * package-private because LeaveChatRunnable reads them.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.common.ChatIdListHolder;
import app.ui.bitmap.UiUtil;

final class LeaveChatConfirmTask extends NamedRunnable {

    final MainChatListFragment fragment;
    final ChatIdListHolder item;

    LeaveChatConfirmTask(MainChatListFragment fragment, String name, ChatIdListHolder item) {
        super(name);
        this.fragment = fragment;
        this.item = item;
    }

	@Override
	public final void run() {
		UiUtil.showOkCancelDialog(fragment.getActivity(), StringResources.getString(77), new LeaveChatRunnable(this), null);
	}
}
