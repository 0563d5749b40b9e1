/*
 * Runs under a given name and walks the sticker settings adapter's items. For each sticker package
 * that the sticker service reports as downloaded, it asks the activity's sticker view model to
 * refresh that package.
 */
package com.linecorp.linelite.ui.android.setting.sticker

import com.linecorp.linelite.app.main.sticker.StickerService
import com.linecorp.linelite.app.module.base.util.NamedRunnable
import com.linecorp.linelite.ui.android.listing.recycleritem.StickerPackageListUiItem

class DeleteDownloadedStickersTask internal constructor(private val activity: SettingStickerActivity, name: String) : NamedRunnable(name) {
    override fun run() {
        // Rows that are not sticker packages are skipped, and an empty adapter makes this a no-op.
        activity.adapter.items
                .filterIsInstance<StickerPackageListUiItem>()
                .filter { StickerService.getInstance().isDownloaded(it.packageId) }
                .forEach { activity.stickerViewModel.refreshPackage(it.packageId) }
    }
}
