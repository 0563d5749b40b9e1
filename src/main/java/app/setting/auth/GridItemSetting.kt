/*
 * Binds one settings grid cell: a drawable icon and a localized label, styled with the FG1 theme
 * color and the LIST_ITEM button style. A tap posts this item itself on the EventBus, so
 * subscribers receive the instance, whose textRes is public and whose iconRes is not.
 */
package app.setting.auth

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.res.Localization
import com.linecorp.linelite.R
import constant.LiteButton
import constant.LiteThemeColor
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.grid_item_setting, viewHolderClass = GridItemViewHolder::class)
class GridItemSetting(
    @param:DrawableRes
    private val iconRes: Int,
    @param:StringRes
    val textRes: Int,
    private val eventBus: EventBus
) : ItemBinder<RecyclerView.ViewHolder>, View.OnClickListener {

    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        // The cast throws ClassCastException if the adapter passes any other holder type; the
        // layout and holder class come from ItemViewMarker.
        viewHolder as GridItemViewHolder
        viewHolder.ivIcon.setImageResource(iconRes)
        viewHolder.tvName.text = Localization.getMessage(textRes)
        // The item is its own listener, so a recycled holder posts whichever item was bound to it
        // last.
        viewHolder.itemView.setOnClickListener(this)

        LiteThemeColor.FG1.apply(viewHolder.ivIcon, viewHolder.tvName)
        LiteButton.LIST_ITEM.apply(viewHolder.itemView)
    }

    override fun onClick(view: View) {
        eventBus.post(this)
    }
}
