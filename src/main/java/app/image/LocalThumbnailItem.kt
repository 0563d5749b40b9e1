/*
 * List row that shows one local image thumbnail and posts a click event through the shared event
 * bus.
 */
package app.image

import org.greenrobot.eventbus.EventBus
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import com.linecorp.linelite.R

@ItemViewMarker(
    layoutId = R.layout.list_item_local_thumbnail,
    viewHolderClass = LocalThumbnailViewHolder::class
)
class LocalThumbnailItem(val eventBus: EventBus, var path: String) : ItemBinder<RecyclerView.ViewHolder>, ItemAdapter.Identifiable {
    override fun bind(vh: RecyclerView.ViewHolder) {
        val holder = vh as LocalThumbnailViewHolder;
        // Builds a PhotoEntry with id -1 and date 0, since only the path is known here.
        holder.ivDefault.photo = PhotoEntry(-1, path, 0)
        holder.itemView.setOnClickListener(ThumbnailClickListener(this))
    }

    override fun getKey(): String {
        // The key is the class name followed directly by the path, so two items with the same path
        // share a key.
        return javaClass.name + "" + path;
    }

}
