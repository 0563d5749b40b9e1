/*
 * Binds one sticker package thumbnail in an edit grid, identified by package id and index, and
 * wires its click and long-click listeners.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import com.linecorp.linelite.R
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.grid_item_sticker_package_edit,
        viewHolderClass = StickerViewHolder::class)
class StickerPackageEditItem(val eventBus: EventBus, var packageId: Long, var index: Int) : ItemBinder<RecyclerView.ViewHolder>, ItemAdapter.Identifiable {

    override fun bind(holderObj: RecyclerView.ViewHolder) {
        val holder = holderObj as StickerViewHolder
        holder.ivPackageView.setPackage(packageId, index)
        // New listener objects are made on every bind and replace the ones left by whichever item
        // last used this reused holder, so clicks reach the item bound now.
        holder.itemView.setOnClickListener(StickerPackageEditClickListener(this))
        holder.itemView.setOnLongClickListener(StickerPackageEditLongClickListener(this, holder))
    }
    /**
     * The numbers are appended with no separator: packageId 5 and index 2 give the class name
     * followed by 52.
     */
    override fun getKey(): String =
        StickerPackageEditItem::class.java.name+ packageId+ index
}
