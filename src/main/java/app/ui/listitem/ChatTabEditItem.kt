/*
 * Shows one chat tab preset as an editable list row: the title, optional icon and description are
 * worked out once when the item is built, and bind copies them into the holder. Clicks post a
 * ChatTabClickEvent on the shared event bus, while long presses and touches on the move handle go
 * to listeners that get this item and the holder.
 */
package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import android.view.View
import app.chat.api.ChatTabs
import app.chat.tabs.DevSettings
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatTabPreset
import com.linecorp.linelite.ui.android.parseMidType
import constant.LiteButton
import constant.LiteColor
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_chat_tab_edit, viewHolderClass = ChatTabViewHolder::class)
class ChatTabEditItem(val eventBus: EventBus, val presetId: Long) : ItemBinder<ChatTabViewHolder>,
    ItemAdapter.Identifiable, View.OnClickListener {

    val name = ChatTabs.getChatTabTitle(presetId)
    val iconRes = ChatTabPreset.findById(presetId)?.iconRes
    /**
     * This is computed in the constructor, so it is a snapshot: later changes to the tab's chat
     * ids only show on a newly created item.
     */
    val description: String = getDescription()

    /**
     * The property description already compiles to a JVM getter named getDescription, so this
     * private function needs another JVM name to avoid a signature clash.
     */
    @JvmName("buildDescription")
    private fun getDescription(): String {
        val builder = StringBuilder()
        // Presets are matched by their ordinal
        when (ChatTabPreset.findById(presetId)?.ordinal) {
            // Ordinals 1 to 4 return fixed text at once; any other ordinal, or a preset id that
            // findById does not resolve, falls through to the per-type counts.
            1 -> {
                builder.append("All favorite chat rooms include group")
                return builder.toString()
            }
            2 -> {
                builder.append("All official accounts")
                return builder.toString()
            }
            3 -> {
                builder.append("All groups")
                return builder.toString()
            }
            4 -> {
                builder.append("All 1:N chat rooms")
                return builder.toString()
            }
        }
        val chatTabData = DevSettings.chatTabData
        chatTabData.getChatTabs()
        // A tab with no entry or no chat ids gives an empty list, and the description is then the
        // empty string.
        val chatIds = chatTabData.cachedTabs!!.chatTabs[presetId]?.chatIds?.toList() ?: emptyList()
        val chatIdsPerType = chatIds.groupBy { it.parseMidType() }
        // Counts the chat ids per chat type: user, room, group
        for ((type, chatIds2) in chatIdsPerType) {
            if (chatIds2.isEmpty()) {
                continue
            }
            // For example, two user ids met before one group id give "User:2 Group:1 " with a
            // trailing space; null types or ordinals above 2 add nothing.
            when (type?.ordinal) {
                0 -> builder.append("User:").append(chatIds2.size).append(" ")
                1 -> builder.append("Room:").append(chatIds2.size).append(" ")
                2 -> builder.append("Group:").append(chatIds2.size).append(" ")
            }
        }
        return builder.toString()
    }

    /**
     * For presetId 7 the key is the class name followed by 7, so each preset keeps its own row
     * identity.
     */
    override fun getKey() = ChatTabEditItem::class.java.name + presetId

    override fun bind(itemViewHolder: ChatTabViewHolder) {
        if (iconRes != null) {
            UiUtil.showAll(itemViewHolder.ivIcon)
            itemViewHolder.ivIcon.setImageResource(iconRes!!)
        } else {
            UiUtil.hideAll(itemViewHolder.ivIcon)
        }
        itemViewHolder.tvName.setDefaultManipulatedText(name)
        itemViewHolder.tvDesc.text = description
        itemViewHolder.itemView.setOnClickListener(this)
        itemViewHolder.itemView.setOnLongClickListener(ChatTabLongClickListener(this, itemViewHolder))
        itemViewHolder.ivMove.setOnTouchListener(ChatTabTouchListener(this, itemViewHolder))

        LiteColor.FG1.apply(itemViewHolder.tvName, itemViewHolder.ivIcon, itemViewHolder.ivMove)
        LiteThemeColor.FG2.apply(itemViewHolder.tvDesc)
        LiteButton.LIST_ITEM.apply(itemViewHolder.itemView)
    }

    override fun onClick(v: View?) {
        eventBus.post(ChatTabClickEvent(presetId))
    }
}
