/*
 * Turns a tap on a sticker header's action button into a hub event chosen by the header's type:
 * Available publishes download-all and Downloaded publishes edit, both with no payload.
 */
package app.ui.listitem

import android.view.View
import app.core.AppRuntime
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.ui.android.listing.recycleritem.StickerHeaderType

class StickerHeaderClickListener(private val item: StickerHeaderItem) : View.OnClickListener {
    override fun onClick(view: View) {
        // The type is read when the tap happens, not when the listener is made, so a later change
        // to the item's type changes the event sent.
        when (item.headerType) {
            StickerHeaderType.Available -> AppRuntime.eventHub.publish(EventHub.Category.UI, EventHub.Type.UI_sticker_download_all, null)
            StickerHeaderType.Downloaded -> AppRuntime.eventHub.publish(EventHub.Category.UI, EventHub.Type.UI_sticker_edit, null)
        }
    }
}
