/*
 * Binds a full-span section header for a contact list. It builds the title from the contact
 * category and count, sizes the header for compact or normal mode, and posts the category to the
 * event bus when the header is tapped.
 */
package app.ui.listitem

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.res.Localization
import app.rpc.result.ContactType
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import constant.LiteThemeColor
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.list_item_header, viewHolderClass = HeaderViewHolder::class)
class ContactTypeHeaderItem(eventBus: EventBus, category: ContactType?, count: String, compact: Boolean) : ItemBinder<HeaderViewHolder>, ItemAdapter.Identifiable, FullSpanItem, View.OnClickListener {
    private var eventBus: EventBus
    private var category: ContactType?
    private var count: String
    private var compact: Boolean
    override fun bind(vh: HeaderViewHolder) {
        // The four listed categories each pick their own message, and any other category or null
        // falls back to message 634. For example, SHARED_GROUPS with count "3" gives message 5
        // followed by " 3".
        val title: String = if (category != null) when (category) {
            ContactType.ADD_FRIEND_FRIENDS_CATEGORY -> Localization.getMessage(4) + " " + count
            ContactType.SHARED_OFFICIAL_ACCOUNTS -> Localization.getMessage(3) + " " + count
            ContactType.RECOMMEND_FRIENDS -> Localization.getMessage(1) + " " + count
            ContactType.SHARED_GROUPS -> Localization.getMessage(5) + " " + count
            else -> Localization.getMessage(634) + " " + count
        } else Localization.getMessage(634) + " " + count
        vh.tvName.setText(title)
        // Header height in dp
        val view_height: Int = if (compact) 32 else 25
        val container: View = vh.container
        val lp: ViewGroup.LayoutParams = container.getLayoutParams()
        // The dp height is converted to pixels on each bind, so a recycled header is resized to
        // this item's mode.
        lp.height = UiUtil.dipToPxLegacy(view_height)
        container.setLayoutParams(lp)
        val ivArrow: ImageView = vh.ivArrow
        // Compact mode gets arrow drawable 01 and normal mode gets 02.
        ivArrow.setImageResource(if (compact) R.drawable.list_img_section_arrow01 else R.drawable.list_img_section_arrow02)
        vh.itemView.setOnClickListener(this)
        LiteThemeColor.BG1.applyBg(vh.container)
        LiteThemeColor.FG1.apply(vh.tvName)
    }

    override fun getKey(): String {
        // When category is null, the string template appends the text "null", so every
        // null-category header shares one key.
        return ContactTypeHeaderItem::class.java.name + if (category != null) category!!.value else null
    }

    override fun onClick(v: View) {
        // The category may be null, and that null is posted as is.
        eventBus.post(HeaderClickEvent(category))
    }

    init {
        this.eventBus = eventBus
        this.category = category
        this.count = count
        this.compact = compact
    }
}
