/*
 * A list row for a chat search result. It inflates its layout, binds the thumbnail and chat-name
 * views, and then applies the theme's foreground color and list-item button style.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.linecorp.linelite.R

import constant.LiteThemeButton
import constant.LiteThemeColor

import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds

class SearchChatView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    @FieldViewId(R.id.li_iv_chat_thumb)
    lateinit var ivProfile: RoundThumbnailImageView

    @FieldViewId(R.id.li_tv_chat_name)
    lateinit var tvChatName: LineChatNameTextView

    init {
        val view = View.inflate(context, R.layout.layout_search_chat, this)
        // Injection searches the inflated view, which is this FrameLayout itself.
        injectViewIds(this, view)
        injectClickListeners(this, view)
        injectViewIdArrays(this, view)

        // This runs after injection, because tvChatName is unset until then.
        LiteThemeColor.FG1.apply(tvChatName)
        LiteThemeButton.LIST_ITEM.apply(this)
    }
}
