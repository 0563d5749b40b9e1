/*
 * Binds a recent-call row with profile, contact name, call-type icon and relative date, plus three
 * click targets. Each target gets its own RecentCallClickListener, which holds this item and an
 * integer that tells the targets apart: 0 for the row, 1 for the voice button, 2 for the video
 * button.
 */
package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import android.text.TextUtils
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.main.menu.StringTransformer
import app.util.DateFormatter
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import constant.LiteButton
import constant.LiteColor
import constant.LiteThemeColor
import java.util.Date

@ItemViewMarker(layoutId = R.layout.list_item_start_free_call_recent, viewHolderClass = RecentCallItemViewHolder::class)
class RecentCallItem(
    val eventBus: EventBus,
    var mid: String,
    var isVideo: Boolean,
    var timestamp: Long,
    var iconResId: Int
) : ItemBinder<RecentCallItemViewHolder>, ItemAdapter.Identifiable {

    override fun bind(vh: RecentCallItemViewHolder) {
        vh.ivProfile.metadata = mid

        vh.tvName.bind(
            LineMidTextView.Type.CONTACT_DISPLAY_NAME,
            mid,
            StringTransformer.IDENTITY
        )
        vh.tvName.setTextEllipsize(TextUtils.TruncateAt.END)
        vh.ivIcon.setImageResource(iconResId)

        // timestamp is treated as epoch milliseconds, the unit the java.util.Date constructor
        // expects.
        vh.tvDate.text = DateFormatter.formatRelative(Date(timestamp), "");

        vh.itemView.setOnClickListener(RecentCallClickListener(0, this))
        vh.btnVoiceCall.setOnClickListener(RecentCallClickListener(1, this))
        vh.btnVideoCall.setOnClickListener(RecentCallClickListener(2, this))

        // The name colour takes isVideo as input, so video and voice entries are styled through
        // the same call.
        LiteColor.RECENT_CALL_NAME.apply(isVideo, vh.tvName)
        LiteButton.LIST_ITEM.apply(vh.itemView)
        LiteThemeColor.FG1.apply(vh.btnVoiceCall, vh.btnVideoCall)
    }

    override fun getKey(): String {
        // The key uses mid alone, so two calls with the same contact produce the same key.
        return RecentCallItem::class.java.name + mid
    }
}
