/*
 * Binds a full-span section header row that shows a title and an optional top divider, applying
 * the theme colours on each bind.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemAdapter.Identifiable
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_header, viewHolderClass = SectionHeaderViewHolder::class)
class ListHeaderItem(val title:String, val showDivider: Boolean = false): ItemBinder<RecyclerView.ViewHolder>, Identifiable,
    FullSpanItem {

    /**
     * The key comes from the title alone, so two headers with the same title get the same key.
     */
    override fun getKey(): String = ListHeaderItem::class.java.name + title

    override fun bind(vh: RecyclerView.ViewHolder) {
        val h = vh as SectionHeaderViewHolder
        h.tvName.text = title
        // The divider is hidden explicitly because a reused holder may still show it from an
        // earlier header.
        if (showDivider) UiUtil.showAll(h.topDivider) else UiUtil.hideAll(h.topDivider)
        LiteThemeColor.BG1.applyBg(h.container)
        LiteThemeColor.FG1.apply(h.tvName)
    }

}
