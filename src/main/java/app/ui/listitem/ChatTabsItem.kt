/*
 * List row that hosts the chat tab bar and spans the full grid row. Its key is the class name
 * alone, so every ChatTabsItem shares one key.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(
        layoutId = R.layout.list_item_chat_tabs,
        viewHolderClass = ChatTabsViewHolder::class
)
class ChatTabsItem(
        val eventBus: EventBus,
        private val showSettingButton: Boolean = false
) : ItemBinder<RecyclerView.ViewHolder>, ItemAdapter.Identifiable, FullSpanItem {
    override fun getKey(): String {
        return this::class.java.name
    }

    /**
     * Each bind refreshes the tab state and installs new click and long-click listeners that post
     * setting events on eventBus. These replace whatever listeners a recycled holder had before.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as ChatTabsViewHolder
        holder.chatTabsView.refreshTabState()
        holder.chatTabsView.btnSetting.setOnClickListener(
                SettingClickListener(sourceItem = this)
        )
        holder.chatTabsView.btnSetting.setOnLongClickListener(
                SettingLongClickListener(sourceItem = this)
        )
        if (showSettingButton) {
            UiUtil.hideAll(holder.chatTabsView.btnSetting)
        }
    }
}
