package app.call.search

import android.view.View
import com.linecorp.linelite.ui.android.voip.UrlGroupCallItemEvent

/**
 * A long press on the row (id 0) or on its URL text (id 1) posts the item's long-click event.
 */
class ItemLongClickListener(private val id: Int, private val item: UrlGroupCallItem) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        item.eventBus.post(UrlGroupCallItemEvent(item.title, item.url, UrlGroupCallItemEvent.ButtonType.ITEM_LONG_CLICK))
        // Consumed, so no click follows the long press.
        return true
    }
}
