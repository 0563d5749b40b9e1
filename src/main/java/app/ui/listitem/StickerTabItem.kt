/*
 * Binds one sticker tab row. Both images are set up from the tab id and the row shows the selected
 * state. Clicks and long-clicks go to listeners that receive this item.
 */
package app.ui.listitem

import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import com.linecorp.linelite.R
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.list_item_sticker_tab, viewHolderClass = StickerTabViewHolder::class)
class StickerTabItem(val eventBus: EventBus, val tabId: Long, val selected: Boolean) : ItemBinder<StickerTabViewHolder>, ItemAdapter.Identifiable {

    override fun bind(vh: StickerTabViewHolder) {
        vh.ivTab.setMetaData(tabId)
        vh.ivType.setMetaData(tabId)
        vh.itemView.isSelected = selected
        vh.itemView.setOnClickListener(StickerClickListener(this))
        vh.itemView.setOnLongClickListener(StickerLongClickListener(this, vh))
    }

    override fun getKey(): String {
        // The key is the class name, a colon and the tab id, so there is one key per tab.
        return StickerTabItem::class.java.name + ":" + this.tabId
    }
}
