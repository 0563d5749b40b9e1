/*
 * Binds one contact, found by mId, to a friend list row. Taps are reported on the event bus as
 * ContactItemClickEvent, with longClick true for a long press. The row shows the profile
 * thumbnail, the display name and a status line. A checkbox appears only when a selection checker
 * is given. An optional icon before the name comes from statusIconRes, which only the companion's
 * updateStatusIcon sets, from the official account detail cache. So updateStatusIcon must run
 * before bind for the icon to appear.
 */
package com.linecorp.linelite.ui.android.listing.recycleritem

import org.greenrobot.eventbus.EventBus
import android.text.TextUtils
import android.view.View
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.contact.OfficialAccountDetailCache
import com.linecorp.linelite.ui.android.common.KeyChecker
import app.ui.listitem.FriendViewHolder
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.listing.ListingItem
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import com.linecorp.linelite.ui.android.listing.RecyclerItemViewMarker
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import constant.LiteThemeColor

@RecyclerItemViewMarker(layoutId = R.layout.list_item_friend, viewHolderClass = FriendViewHolder::class)
class FriendListItem constructor(
    private val eventBus: EventBus,
    val mId: String,
    private val selectionChecker: KeyChecker?,
    private val statusMessage: String?,
    private val showStatusIcon: Boolean = false
): RecyclerItemView<FriendViewHolder>, View.OnClickListener, View.OnLongClickListener, ListingItem {

    /**
     * Gives callers that cannot use default arguments, such as Java, a four-argument form with
     * showStatusIcon set to false.
     */
    constructor(eventBus: EventBus,
                mId: String,
                selectionChecker: KeyChecker?,
                statusMessage: String?): this(eventBus, mId, selectionChecker, statusMessage, false)

    companion object {
        // Indexed by the cached detail's iconType. Entry 0 is a zero resource id, which leaves the
        // compound drawable empty.
        private val ICON_RES_IDS = intArrayOf(
            0,
            R.drawable.list_ic_oa01,
            R.drawable.list_ic_oa02,
            R.drawable.list_ic_oa03
        )

        // Does nothing unless the item was built with showStatusIcon. A missing detail, or an
        // iconType outside 0..3, leaves statusIconRes unchanged. Example: iconType 2 picks
        // list_ic_oa02.
        fun updateStatusIcon(item: FriendListItem) {
            if (!item.showStatusIcon) {
                return
            }
            val cache = OfficialAccountDetailCache.getInstance()
            cache.loadDetail(item.mId)?.also {
                if (it.iconType in 0..3) {
                    item.statusIconRes = ICON_RES_IDS[it.iconType]
                }
            }
        }
    }

    /**
     * Zero means no icon; bind reads it only when showStatusIcon is set.
     */
    private var statusIconRes = 0

    override fun bind(holder: FriendViewHolder) {
        holder.ivThumbnail.setProfileId(mId)
        // statusMessage is used only as the highlight keyword for the name; the status line below
        // is bound from mId.
        holder.tvName.setHighlightKeyword(statusMessage)
        holder.tvName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mId)
        if (showStatusIcon) {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(statusIconRes, 0, 0, 0)
        }
        holder.tvName.setTruncateAt(TextUtils.TruncateAt.END)

        holder.tvStatus.bind(LineMidTextView.Type.CONTACT_STATUS_MESSAGE_EMPTY_GONE, mId)
        holder.tvStatus.setTruncateAt(TextUtils.TruncateAt.END)

        // Check state and visibility are set on every bind, so a recycled row never keeps another
        // contact's checkbox.
        selectionChecker?.also {
            holder.checkBox.isChecked = it.matches(mId)
            UIUtil.showViews(holder.checkBox)
        }
        ?: UIUtil.hideViews(holder.checkBox)

        // The tag lets code that holds only the view find which contact it shows.
        holder.itemView.setTag(R.id.tag_contact_mid, mId)
        holder.itemView.setOnClickListener(this)
        holder.itemView.setOnLongClickListener(this)

        LiteThemeColor.FG1.apply(holder.tvName)
        LiteThemeColor.FG2.apply(holder.tvStatus)
    }

    override fun getKey(): String {
        return this.javaClass.name + mId
    }

    override fun onClick(view: View?) {
        eventBus.post(ContactItemClickEvent(mId, false))
    }

    override fun onLongClick(view: View): Boolean {
        eventBus.post(ContactItemClickEvent(mId, true))
        return true
    }
}
