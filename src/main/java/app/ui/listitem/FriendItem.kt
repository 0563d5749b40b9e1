/*
 * Binds one contact row from a mid: thumbnail, highlighted display name, status and an optional
 * selection checkbox. Taps post a ContactItemClickEvent, with the long-press flag set to true for
 * long presses. The companion's updateIconRes must run before bind to fill iconRes, because bind
 * only reads it to draw the official-account badge.
 */
package app.ui.listitem

import android.text.TextUtils
import android.view.View
import app.chat.contact.OfficialAccountCache
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.main.menu.StringTransformer
import app.rpc.result.BuddyDetail as OaContact
import app.ui.bitmap.UiUtil
import app.ui.dialog.SelectionPredicate
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import constant.LiteThemeColor
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.list_item_friend, viewHolderClass = FriendViewHolder::class)
class FriendItem(eventBus: EventBus, mId: String, friendFilter: SelectionPredicate?
                 , highlightKeyword: String?, showIcon: Boolean) : ItemBinder<FriendViewHolder>, ItemAdapter.Identifiable, View.OnClickListener, View.OnLongClickListener {
    private val eventBus: EventBus
    val mid: String
    private val highlightKeyword: String?
    private val showIcon: Boolean
    /**
     * When non-null, the row shows a checkbox checked from isSelected(mid); when null, the
     * checkbox is hidden.
     */
    var friendFilter: SelectionPredicate?
    private var iconRes = 0
    override fun bind(vh: FriendViewHolder) {
        vh.ivThumbnail.setMetadata(mid)
        vh.tvName.setHighlightKeyword(highlightKeyword)
        vh.tvName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid, StringTransformer.IDENTITY)
        if (showIcon) {
            vh.tvName.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
        vh.tvName.setTextEllipsize(TextUtils.TruncateAt.END)
        vh.tvStatus.bind(LineMidTextView.Type.CONTACT_STATUS_MESSAGE_EMPTY_GONE, mid, StringTransformer.IDENTITY)
        vh.tvStatus.setTextEllipsize(TextUtils.TruncateAt.END)
        if (friendFilter != null) {
            vh.checkBox.setChecked(friendFilter!!.isSelected(mid))
            UiUtil.showAll(vh.checkBox)
        } else {
            UiUtil.hideAll(vh.checkBox)
        }
        // The mid is also stored as a view tag, so code that holds only the view can find the
        // contact.
        vh.itemView.setTag(R.id.tag_contact_mid, mid)
        vh.itemView.setOnClickListener(this)
        vh.itemView.setOnLongClickListener(this)
        LiteThemeColor.FG1.apply(vh.tvName)
        LiteThemeColor.FG2.apply(vh.tvStatus)
    }

    /**
     * Each row's key is the class name plus the mid, so two items with the same mid share a key.
     */
    override fun getKey(): String {
        return FriendItem::class.java.name + mid
    }

    override fun onClick(view: View?) {
        eventBus.post(ContactItemClickEvent(mid, false))
    }

    override fun onLongClick(view: View?): Boolean {
        eventBus.post(ContactItemClickEvent(mid, true))
        // Returning true consumes the long press, so no plain click follows it.
        return true
    }

    companion object {
        @JvmField
        val iconResIds = intArrayOf(0, R.drawable.list_ic_oa01, R.drawable.list_ic_oa02, R.drawable.list_ic_oa03)

        // Picks the official account badge matching the contact's icon type
        @JvmStatic
        fun updateIconRes(item: FriendItem) {
            if (item.showIcon) {
                // The official-account lookup uses null as its fallback, so contacts not in the
                // cache keep the current iconRes.
                val oa: OaContact? = OfficialAccountCache.getInstance().get(item.mid, null)
                if (oa != null) {
                    val type: Int = oa.iconType
                    // An icon type outside 0 to 3 is ignored rather than indexing out of bounds.
                    // For example, type 2 picks list_ic_oa02, while type 7 leaves iconRes
                    // unchanged.
                    if (type >= 0 && type < iconResIds.size) {
                        item.iconRes = iconResIds[type]
                    }
                }
            }
        }
    }

    init {
        this.eventBus = eventBus
        this.mid = mId
        this.friendFilter = friendFilter
        this.highlightKeyword = highlightKeyword
        this.showIcon = showIcon
    }
}
