/*
 * Full-span header for sticker lists with a title containing a count and an action button. The
 * header type picks the localized title and button text and, through the click listener, the event
 * the button sends.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView
import app.chat.api.formatResource
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemAdapter.Identifiable
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.res.Localization
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.listing.recycleritem.StickerHeaderType
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_header_sticker, viewHolderClass = HeaderWithActionViewHolder::class)
class StickerHeaderItem(var headerType: StickerHeaderType, var count: Int) :
    ItemBinder<RecyclerView.ViewHolder>, Identifiable, FullSpanItem {

    override fun getKey(): String {
        // The key uses the type name only, so a change of count keeps the same key, and at most
        // one header per type can be told apart.
        return StickerHeaderItem::class.java.name + headerType.name
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as HeaderWithActionViewHolder
        // The action button is shown for both types before its text is set.
        UiUtil.showAll(viewHolder.btnAction)
        when (headerType) {
            StickerHeaderType.Available -> {
                // The title is a resource message with the count inserted, and each type uses its
                // own message.
                viewHolder.tvTitle.text = formatResource(535, count)
                viewHolder.btnAction.text = Localization.getMessage(627)
            }

            StickerHeaderType.Downloaded -> {
                viewHolder.tvTitle.text = formatResource(531, count)
                viewHolder.btnAction.text = Localization.getMessage(180)
            }
        }

        // The listener holds this item and reads its type when tapped.
        viewHolder.btnAction.setOnClickListener(StickerHeaderClickListener(this))
        LiteThemeColor.BG1.applyBg(viewHolder.container)
        LiteThemeColor.FG1.apply(viewHolder.tvTitle)
    }
}
