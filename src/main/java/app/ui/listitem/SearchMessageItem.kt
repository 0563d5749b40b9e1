/*
 * Full-width search result row for one chat message. bind fills the sender's profile image and
 * display name from the message's metadata and renders the content through a list of text
 * manipulators that ends with highlighting of the search text. It also shows a relative timestamp
 * and applies theme styles. Its key adds dto.id to the class name, so each message gets its own
 * key.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView
import app.chat.api.ChatHistory
import app.chat.text.manipulator.ImageTextManipulator
import app.chat.text.manipulator.KeywordHighlightManipulator
import app.chat.text.manipulator.StickonTextManipulator
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.main.menu.StringTransformer
import app.util.DateFormatter
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.getFromMid as getMetadata
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import constant.LiteButton
import constant.LiteThemeColor
import org.greenrobot.eventbus.EventBus
import java.util.Date

@ItemViewMarker(
        viewHolderClass = ChatMessageViewHolder::class
        , layoutId = R.layout.list_item_search_message
)
internal class SearchMessageItem(
        val eventBus: EventBus
        , val dto: ChatHistory
        , val searchText: String
) : ItemBinder<RecyclerView.ViewHolder>, ItemAdapter.Identifiable, FullSpanItem {

    override fun getKey(): String {
        return SearchMessageItem::class.java.name + dto.id
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        val holder: ChatMessageViewHolder = viewHolder as ChatMessageViewHolder
        holder.ivProfile.metadata = dto.getMetadata()
        holder.tvUserName.bind(
                LineMidTextView.Type.CONTACT_DISPLAY_NAME
                , dto.getMetadata()
                , StringTransformer.IDENTITY
        )
        // The manipulator list is rebuilt on every bind. The image and stickon manipulators share
        // ManipulateTextView's event bus, and the keyword manipulator uses searchText.
        holder.tvMessage.applyManipulators(
                dto.content,
                ArrayList<TextManipulator>().also {
                    it.add(ImageTextManipulator(ManipulateTextView.eventBus))
                    it.add(StickonTextManipulator(ManipulateTextView.eventBus))
                    it.add(KeywordHighlightManipulator(searchText))
                })
        // Date(long) reads ctime as milliseconds since the epoch.
        holder.tvTime.text = DateFormatter.formatRelative(Date(dto.ctime), "")

        // A new ItemClickListener for this item replaces any listener left on a recycled view.
        holder.itemView.setOnClickListener(ItemClickListener(this))

        //테마적용
        LiteButton.LIST_ITEM.apply(holder.itemView)
        LiteThemeColor.FG1.apply(holder.tvUserName)
        LiteThemeColor.FG2.apply(holder.tvMessage, holder.tvTime)
    }
}
