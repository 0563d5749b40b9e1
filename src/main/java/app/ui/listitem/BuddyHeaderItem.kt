/*
 * Binds a full-span list header row that shows a title and an optional see-all button. A click on
 * that button goes through BuddyHeaderClickListener to the shared event bus. All four properties
 * are mutable and are read only during bind, so changes appear after the next bind.
 */
package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import android.view.View
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.res.Localization
import app.rpc.result.PopularBuddyList as BuddyList
import com.linecorp.linelite.R
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_buddylist_header, viewHolderClass = SeeAllHeaderViewHolder::class)
class BuddyHeaderItem(
    val eventBus: EventBus,
    var headerName: String,
    var buddyList: BuddyList,
    var showSeeAll: Boolean
) : ItemBinder<SeeAllHeaderViewHolder>, ItemAdapter.Identifiable, FullSpanItem {

    override fun bind(vh: SeeAllHeaderViewHolder) {
        vh.tvTitle.text = headerName
        vh.btnMore.text = Localization.getMessage(300)
        vh.btnMore.visibility = if (showSeeAll) View.VISIBLE else View.GONE
        if (showSeeAll) {
            vh.btnMore.setOnClickListener(BuddyHeaderClickListener(this))
        }
        LiteThemeColor.FG1.apply(vh.tvTitle, vh.btnMore)
    }

    override fun getKey(): String {
        // The key is the class name plus the header name, e.g. header "Top" gives
        // "app.ui.listitem.BuddyHeaderItemTop".
        return BuddyHeaderItem::class.java.name + headerName
    }
}
