/*
 * Binds one settings grid entry, made of an icon and a title resource, to its view holder. Clicks
 * are reported by posting the item itself on the given EventBus. titleRes is public, so a receiver
 * of the posted item can read it.
 */
package com.linecorp.linelite.ui.android.setting

import org.greenrobot.eventbus.EventBus
import app.chat.api.getStringResource
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.listing.RecyclerItemBinder
import com.linecorp.linelite.ui.android.listing.RecyclerItemViewMarker
import constant.LiteButton
import constant.LiteThemeColor

@RecyclerItemViewMarker(layoutId = R.layout.grid_item_setting, viewHolderClass = SettingItemViewHolder::class)
class SettingItem(private val iconRes: Int, val titleRes: Int, private val eventBus: EventBus) : View.OnClickListener, RecyclerItemBinder<RecyclerView.ViewHolder> {

    /**
     * update view with item data
     *
     * @param vh view holder to be updated
     */
    override fun bind(vh: RecyclerView.ViewHolder) {

        // The cast assumes the holder came from the SettingItemViewHolder class named in the
        // annotation; any other holder type throws.
        val viewHolder = vh as SettingItemViewHolder

        viewHolder.ivIcon.setImageResource(iconRes)
        viewHolder.tvName.text = getStringResource(titleRes)
        viewHolder.itemView.setOnClickListener(this)

        LiteThemeColor.FG1.apply(viewHolder.ivIcon, viewHolder.tvName)
        LiteButton.LIST_ITEM.apply(viewHolder.itemView)
    }

    /**
     * handle click event
     *
     * @param view clicked view
     */
    override fun onClick(view: View) {
        // The item itself is the event, so every click on this entry posts the same object.
        eventBus.post(this)
    }
}
