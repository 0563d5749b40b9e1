package app.call.search

import android.view.View
import com.linecorp.linelite.ui.android.voip.UrlGroupCallItemEvent

/**
 * Posts the item's click to its bus. Id 0 is the URL text, then edit, start, share and link.
 */
class ItemClickListener(private val id: Int, private val item: UrlGroupCallItem) : View.OnClickListener {
    override fun onClick(v: View) {
        val type = when (id) {
            0 -> UrlGroupCallItemEvent.ButtonType.URL
            1 -> UrlGroupCallItemEvent.ButtonType.EDIT
            2 -> UrlGroupCallItemEvent.ButtonType.START
            3 -> UrlGroupCallItemEvent.ButtonType.SHARE
            else -> UrlGroupCallItemEvent.ButtonType.LINK
        }
        item.eventBus.post(UrlGroupCallItemEvent(item.title, item.url, type))
    }
}
