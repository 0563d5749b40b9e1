/*
 * Receives download events through the Logger callbacks and turns each into a Runnable posted with
 * UiUtil.runOnMainThread, so that grid changes happen on the main thread. log starts the
 * downloading view, logWithLevel passes progress, logError passes the failure, logWarning selects
 * the package and logDebug suggests a download. Each callback acts only when the tag is the same
 * String object as the package name built by StickerPackageNames. The state-changing callbacks
 * also skip posting when the grid already shows the target state.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import com.linecorp.linelite.app.main.common.Logger;
import com.linecorp.linelite.app.main.common.StickerPackageNames;
import com.linecorp.linelite.app.main.melderel.MelderelPackageDto;
import app.ui.bitmap.UiUtil;

final class StickerDownloadListener implements Logger {
    final MelderelGridLayout grid;

    StickerDownloadListener(MelderelGridLayout melderelGridLayout) {
        this.grid = melderelGridLayout;
    }

    @Override
    public final boolean isEnabled(String tag) {
        // Returning false reports logging as disabled for every tag; none of the other callbacks
        // here consult it.
        return false;
    }

    @Override
    public final void log(String tag) {
        if (tag == StickerPackageNames.getName(((MelderelPackageDto) null).getPackageId(), ((MelderelPackageDto) null).getPackageVer()) && this.grid.gridType != MelderelGridLayout.GridType.DOWNLOADING) {
            UiUtil.runOnMainThread(new DownloadStartTask(this));
        }
    }

    @Override
    public final void logWithLevel(String tag, int message) {
        if (tag == StickerPackageNames.getName(((MelderelPackageDto) null).getPackageId(), ((MelderelPackageDto) null).getPackageVer())) {
            UiUtil.runOnMainThread(new DownloadProgressTask(this, message));
        }
    }

    @Override
    public final void logError(String tag, Exception message) {
        if (tag == StickerPackageNames.getName(((MelderelPackageDto) null).getPackageId(), ((MelderelPackageDto) null).getPackageVer())) {
            UiUtil.runOnMainThread(new DownloadErrorTask(this, message));
        }
    }

    @Override
    public final void logWarning(String tag) {
        if (tag == StickerPackageNames.getName(((MelderelPackageDto) null).getPackageId(), ((MelderelPackageDto) null).getPackageVer()) && this.grid.gridType != MelderelGridLayout.GridType.PACKAGE) {
            UiUtil.runOnMainThread(new PackageSelectTask(this));
        }
    }

    @Override
    public final void logDebug(String tag) {
        if (tag == StickerPackageNames.getName(((MelderelPackageDto) null).getPackageId(), ((MelderelPackageDto) null).getPackageVer()) && this.grid.gridType != MelderelGridLayout.GridType.SUGGEST_DOWNLOAD) {
            UiUtil.runOnMainThread(new SuggestDownloadTask(this));
        }
    }
}
