/*
 * Shows an option dialog when a friend list row is long-pressed, choosing the options from the
 * row's tag, which FriendListAdapter sets to the rendered item. Friend rows get add-favorite and
 * remove-favorite tasks, and group rows get one confirm task unless the item is highlighted. Each
 * task receives this listener, a label from MessageBundle and the item.
 */
package com.linecorp.linelite.ui.android.friendlist;

import android.view.View;
import android.widget.AdapterView;

import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.common.FriendListItem;
import app.ui.listitem.GroupListItem;
import app.ui.bitmap.UiUtil;

final class FriendListItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final FriendListFragment fragment;

    FriendListItemLongClickListener(FriendListFragment f) {
        this.fragment = f;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long id) {
        Object obj = view.getTag();
        if ((obj instanceof FriendListItem) ) {
            FriendListItem item = (FriendListItem) obj;
            // Both favorite options are offered whatever the friend's current favorite state.
            final FavoriteAddTask favoriteAddTask = new FavoriteAddTask(this,
                    MessageBundle.getMessage(152),
                    item);
            final FavoriteRemoveTask favoriteRemoveTask = new FavoriteRemoveTask(this,
                    MessageBundle.getMessage(18), item);
            UiUtil.showOptionDialog(view.getContext(), favoriteAddTask, favoriteRemoveTask);
        }

        if (obj instanceof GroupListItem) {
            GroupListItem item = (GroupListItem) obj;
            // A highlighted group leaves the long press unconsumed and shows no dialog.
            if (item.highlighted) {
                return false;
            }
            final ConfirmDialogTask confirmDialogTasks1st = new ConfirmDialogTask(
                    this,
                    MessageBundle.getMessage(158),
                    item);

            UiUtil.showOptionDialog(view.getContext(), confirmDialogTasks1st);
        }
        // Any other tag, including null, still consumes the long press without showing anything.
        return true;
    }
}
