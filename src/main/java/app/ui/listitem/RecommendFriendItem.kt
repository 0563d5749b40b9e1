/*
 * Binds a friend-recommendation row from a mid: thumbnail, display name and an optional reason
 * line. A tap on the row posts a click event with the flag set to false, and a tap on the add icon
 * posts it with the flag set to true.
 */
package app.ui.listitem

import app.ui.listitem.RecommendContactItemClickEvent as RecommendFriendItemClickEvent
import android.text.TextUtils
import android.view.View
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.main.menu.StringTransformer
import app.util.StringUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import constant.LiteThemeColor
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.list_item_recommend_friend, viewHolderClass = FriendRecommendViewHolder::class)
class RecommendFriendItem(private val eventBus: EventBus, mid: String, reason: String, displayName: String) : ItemBinder<FriendRecommendViewHolder>, ItemAdapter.Identifiable {
    var mid: String
    var reason: String
    var displayName: String

    override fun bind(vh: FriendRecommendViewHolder) {
        vh.ivThumbnail!!.setMetadata(mid)
        vh.tvName!!.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid, StringTransformer.IDENTITY)
        vh.tvName!!.setTextEllipsize(TextUtils.TruncateAt.END)
        // An empty reason hides the line with GONE, so it takes no space. A non-empty reason sets
        // it back to VISIBLE, because a recycled holder may still be hidden.
        if (StringUtil.isEmpty(reason)) {
            vh.tvReason!!.setVisibility(View.GONE)
        } else {
            vh.tvReason!!.setText(reason)
            vh.tvReason!!.setVisibility(View.VISIBLE)
        }
        // The listeners are replaced on each bind, so a recycled holder posts only this item's
        // mid.
        vh.itemView.setOnClickListener { v -> eventBus.post(RecommendFriendItemClickEvent(mid, false)) }
        vh.iconAdd!!.setOnClickListener { v -> eventBus.post(RecommendFriendItemClickEvent(mid, true)) }
        LiteThemeColor.FG1.apply(vh.tvName)
        LiteThemeColor.FG2.apply(vh.tvReason)
    }

    /**
     * The key is the class name plus the mid.
     */
    override fun getKey(): String {
        return RecommendFriendItem::class.java.name + mid
    }

    init {
        this.mid = mid
        this.reason = reason
        this.displayName = displayName
    }
}
