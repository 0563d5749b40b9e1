/*
 * Applies one view-model message to the sticker layout, choosing the action by message type. For
 * usable stickers it rebuilds the tab row, reusing existing tab views and adding or removing views
 * so their count matches the list, then clicks the first tab. Grid items go to the sticker grid,
 * deletion and download completion go back to the view model, and the loading message puts the
 * grid in LOADING. Other types are ignored.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel.CallbackType;
import com.linecorp.linelite.ui.android.widget.StickerTabView;

import java.util.ArrayList;

final class StickerLayoutUpdateTask implements Runnable {
    private StickerMelderelLayout layout;
    private ViewModelMessage message;

    StickerLayoutUpdateTask(StickerMelderelLayout stickerMelderelLayout, ViewModelMessage viewModelMessage) {
        this.layout = stickerMelderelLayout;
        this.message = viewModelMessage;
    }

    @Override
    public final void run() {
        if (this.message.type == CallbackType.UPDATE_USABLE_STICKERS) {
            ArrayList arrayList = (ArrayList) this.message.data;
            // The tab list always starts with an entry of id 0
            if (arrayList.isEmpty()) {
                arrayList.add(Long.valueOf(0));
            } else if (((Long) arrayList.get(0)).longValue() != 0) {
                // Inserts at index 0 rather than replacing, so [5, 7] becomes [0, 5, 7]; the list
                // taken from message.data is changed in place.
                arrayList.add(0, Long.valueOf(0));
            }
            // Read before the loop so that views added inside it are not counted as existing ones.
            int childCount = this.layout.tabContainer.getChildCount();
            for (int i = 0; i < arrayList.size(); i++) {
                long longValue = ((Long) arrayList.get(i)).longValue();
                if (i < childCount) {
                    ((StickerTabView) this.layout.tabContainer.getChildAt(i)).setStickerId(Long.valueOf(longValue));
                } else {
                    StickerTabView stickerTabView = new StickerTabView(this.layout.getContext());
                    stickerTabView.setStickerId(Long.valueOf(longValue));
                    stickerTabView.setOnClickListener(this.layout);
                    this.layout.tabContainer.addView(stickerTabView);
                }
            }
            // Drops surplus tabs: with 5 children and 3 ids, removeViews(3, 2) removes the last
            // two.
            if (arrayList.size() < childCount) {
                this.layout.tabContainer.removeViews(arrayList.size(), childCount - arrayList.size());
            }
            this.layout.setLayoutType(StickerMelderelLayout.LayoutType.STICKER);
            // Child 0 always exists here because the list holds at least the 0 entry, so a tab is
            // selected after every update.
            this.layout.tabContainer.getChildAt(0).performClick();
        } else if (this.message.type == CallbackType.UPDATE_STICKER_GRID_ITEMS) {
            ArrayList arrayList2 = (ArrayList) this.message.data;
            this.layout.stickerGrid.setStickers(arrayList2);
            this.layout.setLayoutType(StickerMelderelLayout.LayoutType.STICKER);
        } else {
            if (this.message.type == CallbackType.UPDATE_PACKAGE_DELETED) {
                this.layout.viewModel.onPackageDeleted();
            } else {
                if (this.message.type == CallbackType.UPDATE_PACKAGE_DOWNLOAD_COMPLETE) {
                    long longValue2 = ((Long) this.message.data).longValue();
                    // Completion for any package other than the one the grid currently shows is
                    // ignored.
                    if (longValue2 == this.layout.stickerGrid.currentPackageId) {
                        this.layout.viewModel.onPackageDownloadComplete(longValue2);
                        this.layout.setLayoutType(StickerMelderelLayout.LayoutType.STICKER);
                    }
                } else if (this.message.type == CallbackType.UPDATE_SHOW_STICKER_EMOJI_LOADING) {
                    this.layout.stickerGrid.setGridType(StickerGridLayout.StickerGridType.LOADING);
                }
            }
        }
    }
}
