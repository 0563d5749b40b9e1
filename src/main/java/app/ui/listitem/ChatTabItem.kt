/*
 * Describes one chat tab. Its title and optional preset icon are resolved once, at construction.
 * bind pushes them, the unread meta and the selected state into ChatTabItemViewHolder. Clicks post
 * ChatTabClickEvent, and long clicks go through ChatTabItemLongClickListener.
 */
package app.ui.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.chat.api.ChatTabs
import app.list.adapter.ItemAdapter.Identifiable
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatTabPreset
import constant.LiteButton
import constant.LiteColor
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.list_item_chat_tab,
		viewHolderClass = ChatTabItemViewHolder::class)
class ChatTabItem(val eventBus: EventBus, val tabId: Long) : ItemBinder<ViewHolder>, Identifiable, View.OnClickListener {
	/**
	 * The Long tabId is appended as decimal text; tab 42 gives the class name followed by 42.
	 */
	override fun getKey(): String =
		ChatTabItem::class.java.name + tabId
	/**
	 * Only bind reads this value, so a change shows up only when the row is bound again.
	 */
	var selected = false

	/**
	 * Fetched once when the item is built, so a later title change needs a new item.
	 */
	val title: String = ChatTabs.getInstance().getChatTabTitle(tabId)

	val iconRes: Int?

	init {
		// Null when fromId finds no preset for tabId; bind then hides the icon.
		iconRes = ChatTabPreset.fromId(tabId)?.let {
			it.iconRes
		}
	}

	override fun bind(holder: ViewHolder) {
		val item = holder as ChatTabItemViewHolder

		// let returns Unit here, never null, so the hideAll branch runs only when iconRes is null.
		iconRes?.let {
			UiUtil.showAll(item.ivIcon)
			item.ivIcon.setImageResource(it)
		} ?: UiUtil.hideAll(item.ivIcon)
		item.tvName.setDefaultManipulatedText(title)
		item.chatTabUnreadView.setMeta(tabId)
		item.itemView.setOnClickListener(this)
		item.itemView.setOnLongClickListener(ChatTabItemLongClickListener(this, item))

		// The base colors and button style are applied first, so MAIN_CI below overrides FG1 on
		// the name of a selected tab.
		LiteColor.FG1.apply(item.tvName, item.ivIcon)
		LiteButton.CHAT_TAB.apply(item.itemView)
		item.itemView.isSelected = selected
		if (selected) {
			LiteColor.MAIN_CI.apply(item.tvName)
		}
	}

	override fun onClick(view: View?) {
		eventBus.post(ChatTabClickEvent(tabId))
	}
}
