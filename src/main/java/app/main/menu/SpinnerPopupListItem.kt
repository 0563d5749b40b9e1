/*
 * Binds one popup row to a SpinnerPopupItem's icon and title, themes both, and makes a row click
 * post this item on eventBus.
 */
package app.main.menu

import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.SpinnerPopupItem
import constant.LiteThemeColor
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.list_item_popup, viewHolderClass = PopupItemViewHolder::class)
class SpinnerPopupListItem : ItemBinder<PopupItemViewHolder> {
    /**
     * Must be set before bind, since lateinit access throws otherwise; AnchoredPopupList sets it
     * when building rows.
     */
    lateinit var popupItem: SpinnerPopupItem
    var eventBus: EventBus? = null

    override fun bind(holder: PopupItemViewHolder) {
        holder.ivIcon.setImageResource(popupItem.iconDrawableId)
        holder.tvTitle.text = popupItem.title
        holder.itemView.setOnClickListener(SpinnerItemClickListener(this))
        LiteThemeColor.FG1.apply(holder.ivIcon, holder.tvTitle)
    }
}
