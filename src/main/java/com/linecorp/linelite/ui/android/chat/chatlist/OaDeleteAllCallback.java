/*
 * Runs after deleteAllOaChats succeeds. It reaches ChatListFragment2 through task, item and
 * fragment and refreshes the list with the label oa delete all.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogController;

final class OaDeleteAllCallback extends ErrorDialogController {
    private OaDeleteAllTask task;

    OaDeleteAllCallback(OaDeleteAllTask oaDeleteAllTask, Context context) {
        super(context);
        this.task = oaDeleteAllTask;
    }

    @Override
    public final void onResult(Object result) {
        task.item.fragment.refreshChatList("oa delete all");
    }
}
