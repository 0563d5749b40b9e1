/*
 * Main-thread step that loads a package's stickons into the grid's adapter, signals the data
 * change, and shows the grid in PACKAGE mode.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickonPackageData;

final class PackageRefreshTask implements Runnable {
    private MelderelGridLayout layout;
    private StickonPackageData packageData;

    PackageRefreshTask(MelderelGridLayout melderelGridLayout, StickonPackageData stickonPackageData) {
        this.layout = melderelGridLayout;
        this.packageData = stickonPackageData;
    }

    @Override
    public final void run() {
        this.layout.adapter.setStickons(this.packageData.stickons);
        // Needed because setStickons only replaces the list; without this call the grid keeps
        // drawing the old items.
        this.layout.adapter.notifyDataSetChanged();
        this.layout.setGridType(MelderelGridLayout.GridType.PACKAGE);
    }
}
