/*
 * Runnable that sets a sticker package download view's progress; run casts data to TimedValue and
 * passes its count to setProgress.
 */
package com.linecorp.linelite.ui.android.widget

import com.linecorp.linelite.app.module.base.eventhub.entry.TimedValue

internal class ProgressUpdateTask(
    view: StickerPackageDownloadProgressView,
    data: Any?
) : Runnable {
    private val data: Any?

    private val view: StickerPackageDownloadProgressView

    init {
        this.view = view
        this.data = data
    }

    override fun run() {
        view.setProgress((data as TimedValue).count)
    }
}
