/*
 * Renders a folder row with a title and an arrow icon. A tap goes through OaFolderClickListener,
 * which posts on this item's public eventBus. The key is built from the title alone, so each
 * folder needs a distinct title to keep its list key unique.
 */
package com.linecorp.linelite.ui.android.listing.recycleritem

import org.greenrobot.eventbus.EventBus
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.listing.ListingItem
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import com.linecorp.linelite.ui.android.listing.RecyclerItemViewMarker
import constant.LiteThemeColor

@RecyclerItemViewMarker(layoutId = R.layout.list_item_oafolder, viewHolderClass = OaFolderViewHolder::class)
class OaFolderItem(
    val eventBus: EventBus,
    private var title: String)
: RecyclerItemView<OaFolderViewHolder>, ListingItem {
    override fun getKey(): String {
        return this.javaClass.name + title
    }

    override fun bind(holder: OaFolderViewHolder) {
        holder.tvName.text = title
        // A fresh listener on each bind ties the recycled row to this item rather than an earlier
        // one.
        holder.itemView.setOnClickListener(OaFolderClickListener(owner = this))
        LiteThemeColor.FG1.apply(holder.tvName)
        LiteThemeColor.FG2.apply(holder.ivArrow)
    }
}
