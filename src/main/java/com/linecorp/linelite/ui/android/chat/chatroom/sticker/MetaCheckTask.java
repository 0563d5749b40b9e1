/*
 * Main-thread step that switches the grid to PACKAGE when package metadata JSON is present, and
 * otherwise leaves the grid type unchanged.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import com.linecorp.linelite.app.main.melderel.MelderelPackageDto;

final class MetaCheckTask implements Runnable {
    private MelderelGridLayout layout;

    MetaCheckTask(MelderelGridLayout melderelGridLayout) {
        this.layout = melderelGridLayout;
    }

    @Override
    public final void run() {
        if (((MelderelPackageDto) null).getMetaJson() != null) {
            this.layout.setGridType(MelderelGridLayout.GridType.PACKAGE);
        }
    }
}
