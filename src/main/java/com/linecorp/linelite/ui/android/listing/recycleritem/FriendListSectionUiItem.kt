/*
 * Full-span section header row for a friends list. bind fills a HeaderViewHolder2 with a localized
 * section label and count, sizes the row, shows or hides the expand arrow and the top divider, and
 * registers this item as the row's click listener. A click posts a FriendListSectionItemData
 * carrying the section type on the injected EventBus, and whichever subscriber receives it handles
 * the expansion. Every field is fixed at construction, so a change in count or expansion state
 * needs a new item.
 */
package com.linecorp.linelite.ui.android.listing.recycleritem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.ui.listitem.FriendListSectionItemData
import app.ui.listitem.HeaderViewHolder2
import com.linecorp.linelite.R
import constant.LiteThemeColor
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(
    viewHolderClass = HeaderViewHolder2::class,
    layoutId = R.layout.list_item_header
)
class FriendListSectionUiItem : ItemBinder<RecyclerView.ViewHolder>, ItemAdapter.Identifiable, FullSpanItem, View.OnClickListener {
    private val eventBus: EventBus
    val type: Type
    val count: String
    val isExpanded: Boolean
    val hideArrow: Boolean
    val hideTopDivider: Boolean

    constructor(
        eventBus: EventBus,
        type: Type,
        count: String,
        isExpanded: Boolean,
        hideArrow: Boolean,
        hideTopDivider: Boolean
    ) {
        this.eventBus = eventBus
        this.type = type
        this.count = count
        this.isExpanded = isExpanded
        this.hideArrow = hideArrow
        this.hideTopDivider = hideTopDivider
    }

    public override fun bind(viewHolder: RecyclerView.ViewHolder): Unit {
        // The cast throws ClassCastException if the adapter binds this item to a holder other than
        // the HeaderViewHolder2 that its marker declares.
        val holder : HeaderViewHolder2 = viewHolder as HeaderViewHolder2
        val tvName = holder.tvName
        val label = when (type) {
            Type.Friend -> Localization.getMessage(190)
            Type.Favorite -> Localization.getMessage(187)
            Type.JoinedGroup -> Localization.getMessage(203)
            Type.InvitedGroup -> Localization.getMessage(377)
        }
        // The count string is inserted as given, after the label and one space.
        tvName.text = String.format("%s %s", label, count)
        val layoutParams = holder.container.layoutParams
        // Expanded sections get a 32 dip row and collapsed ones a 25 dip row, converted to pixels.
        layoutParams.height = UiUtil.dipToPxLegacy(if (isExpanded) 32 else 25)
        holder.container.layoutParams = layoutParams
        // InvitedGroup never shows an arrow, whatever hideArrow says. For other types the arrow
        // drawable follows isExpanded.
        if (hideArrow || type == Type.InvitedGroup) {
            UiUtil.hideAll(holder.ivArrow)
        } else {
            holder.ivArrow.setImageResource(if (isExpanded) R.drawable.list_img_section_arrow01 else R.drawable.list_img_section_arrow02)
            UiUtil.showAll(holder.ivArrow)
        }
        holder.topDivider.visibility = if (hideTopDivider) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener(this)
        holder.itemView.tag = this
        LiteThemeColor.BG1.applyBg(holder.container)
        LiteThemeColor.FG1.apply(holder.tvName)
    }

    public override fun getKey(): String {
        // The key joins the class name and the type, so each section type keeps one identity
        // regardless of its count or expansion state.
        return FriendListSectionUiItem::class.java.name + type.name
    }

    public override fun onClick(view: View): Unit {
        eventBus.post(
            FriendListSectionItemData(type)
        )
    }

    enum class Type {
        InvitedGroup, Favorite, Friend, JoinedGroup
    }
}
