/*
 * Renders a date separator row in the chat history for one ChatHistoryDto. The shown date text is
 * worked out once, when the item is built, from the message date. The list key comes from the dto
 * id instead, so two headers with the same date text still get different keys if their ids differ.
 */
package com.linecorp.linelite.ui.android.listing.recycleritem

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.ChatHistoryDto
import com.linecorp.linelite.app.module.base.util.DateFormatUtil
import com.linecorp.linelite.ui.android.listing.ListingItem
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import com.linecorp.linelite.ui.android.listing.RecyclerItemViewMarker
import constant.LiteThemeColor

@RecyclerItemViewMarker(layoutId = R.layout.list_item_chathistory_date, viewHolderClass = DateMessageViewHolder::class)
class ChatDateHeaderItem(private var dto: ChatHistoryDto): RecyclerItemView<DateMessageViewHolder>, ChatHistoryProvider, ListingItem {

    /**
     * Holds the shown date text, not the list key. It is computed once here, and getKey does not
     * use it.
     */
    private var itemKey: String = DateFormatUtil.formatMessageDateTitle(dto.messageDate, "");

    override fun getKey(): String {
        return this.javaClass.name + dto.id
    }

    override fun bind(holder: DateMessageViewHolder) {
        holder.tvDateMessage.text = itemKey
        LiteThemeColor.FG1.apply(holder.tvDateMessage)
    }

    override fun getChatHistory(): ChatHistoryDto {
        return dto
    }
}
