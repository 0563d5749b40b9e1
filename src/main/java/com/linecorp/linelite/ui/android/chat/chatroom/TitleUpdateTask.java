/*
 * Runnable that applies one chat room view model event to the title view. A title-area update
 * recomputes the width limit and sets the title text. Block-input disables the menu button, and
 * add-friend-complete and enable-input enable it. Any other code does nothing.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.text.TextUtils;

import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel$ChatRoomCallbackCode;
import app.ui.bitmap.UiUtil;

final class TitleUpdateTask implements Runnable {
    private ChatRoomTitleView titleView;
    private ViewModelEvent callback;

    TitleUpdateTask(ChatRoomTitleView titleView, ViewModelEvent callback) {
        this.titleView = titleView;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (this.callback.code == ChatRoomViewModel$ChatRoomCallbackCode.UPDATE_TITLE_AREA) {
            // The width is the icon size when the icon is shown, plus the badge width measured
            // with the title's paint. With the icon hidden, it is the badge width alone.
            int nMaxWidth = 0;
            if (!this.titleView.viewModel.iconHidden) {
                nMaxWidth = 0 + ChatRoomTitleView.ICON_SIZE;
            }
            nMaxWidth += UiUtil.measureBadgeWidth(this.titleView.titleView.getPaint(),
                    this.titleView.chatRoomMid);
            // The limit is applied before setText, so the new title is laid out under it with
            // truncation at the end.
            this.titleView.titleView.setMaxWidthEllipsize(TextUtils.TruncateAt.END, nMaxWidth);
            this.titleView.titleView.setText(this.titleView.viewModel.title);
        } else if (this.callback.code == ChatRoomViewModel$ChatRoomCallbackCode.UPDATE_BLOCK_INPUT) {
            // Blocking input also dismisses the popup menu if one exists; a null popupMenu is
            // skipped.
            this.titleView.menuButton.setEnabled(false);
            if (this.titleView.popupMenu != null) {
                this.titleView.popupMenu.dismiss();
            }
        } else if (this.callback.code == ChatRoomViewModel$ChatRoomCallbackCode.UPDATE_ADD_FRIEND_COMPLETE) {
            this.titleView.menuButton.setEnabled(true);
        } else if (this.callback.code == ChatRoomViewModel$ChatRoomCallbackCode.UPDATE_ENABLE_INPUT) {
            this.titleView.menuButton.setEnabled(true);
        }
    }
}
