package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import app.core.AppRuntime
import app.event.EventHubListener
import app.event.record.EventRecord
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import app.sticker.StickerManager
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.ui.android.runOnUiThread

/**
 * Progress ring for one sticker package's download. It follows progress events for packageId only.
 */
class StickerPackageDownloadProgressView(context: Context, attrs: AttributeSet) : CircularProgressView(context, attrs), EventHubListener {

    var packageId: Long? = null

    override fun onEvent(category: EventHub.Category?, type: EventHub.Type?, o: Any?) {
        // Events for other packages are ignored. The event's kind becomes the progress value and
        // is applied on the UI thread.
        val eventPackageId = (o as? EventRecord)?.payload as? Long
        if (eventPackageId != null && eventPackageId == packageId) {
            runOnUiThread {
                setProgress((o as EventRecord).kind)
            }
        }
    }

    fun setMetaData(packageId: Long) {
        this.packageId = packageId
        setMaxProgress(100)
        setProgressBarWidth(UiUtil.dipToPxLegacy(2))
        setProgressBarColor(0xFF57D377.toInt())
        // Starts from the last progress recorded for this package, or 0 if none, without
        // animation.
        setProgressWithoutAnimation(StickerManager.instance.progressMap[packageId] ?: 0)
        val requestedType = EventHub.Type.Progress_sticker_package
        // Drop the earlier registration before registering again, so calling this again leaves a
        // single listener.
        if (eventType != null && eventListener != null) {
            AppRuntime.eventHub.unregister(EventHub.Category.Progress, eventType, eventListener)
        }
        eventType = requestedType
        eventListener = this
        if (eventType != null) {
            AppRuntime.eventHub.register(EventHub.Category.Progress, eventType, eventListener)
        }
    }
}
