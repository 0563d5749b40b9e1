/*
 * Handles a tap on the edit screen's popup list by asking for confirmation with message 350, and
 * on confirmation LeaveGroupRunnable leaves the group.
 */
package com.linecorp.linelite.ui.android.group;

import android.view.View;
import android.widget.AdapterView;

import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;

final class EditGroupItemClickListener implements AdapterView.OnItemClickListener {
    final EditGroupActivity activity;

    EditGroupItemClickListener(EditGroupActivity editGroupActivity) {
        this.activity = editGroupActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Position and id are ignored, so every item opens the same dialog.
        UiUtil.showOkCancelDialog(this.activity, MessageBundle.getMessage(350), new LeaveGroupRunnable(this));
        // The popup is closed only when it exists and is still showing.
        if (this.activity.popupMenuHelper != null && this.activity.popupMenuHelper.isShowing()) {
            this.activity.popupMenuHelper.dismiss();
        }
    }
}
