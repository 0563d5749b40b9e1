/*
 * Shows one message string in a full-span row, colored FG1.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import com.linecorp.linelite.R
import constant.LiteColor
import app.list.adapter.ItemAdapter.Identifiable

@ItemViewMarker(layoutId = R.layout.list_item_chat_empty,
		viewHolderClass = EmptyGuideViewHolder::class)
class GuideItem(val message: String) : ItemBinder<ViewHolder>, Identifiable, FullSpanItem {
	/**
	 * The key is the class name alone, so every GuideItem shares one key whatever its message.
	 */
	override fun getKey(): String =
		GuideItem::class.java.name

	override fun bind(holder: ViewHolder) {
		val item = holder as EmptyGuideViewHolder
		item.tvGuide.text = message

		LiteColor.FG1.apply(item.tvGuide)
	}

}
