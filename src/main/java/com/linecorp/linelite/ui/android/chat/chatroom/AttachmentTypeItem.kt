/*
 * Row for one attachment type in the chat room's attachment list, built from
 * list_item_chatroom_attachment. bindView fills the injected icon and label from the type's icon
 * resource and localized text key, styles the whole row as a STICKER button, and tints both the
 * icon and the label with FG1.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import app.chat.api.getStringResource
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.annotation.ViewId
import com.linecorp.linelite.ui.android.common.BindableItem
import constant.LiteButton
import constant.LiteThemeColor

class AttachmentTypeItem(val type: AttachmentType) : BindableItem() {

    @ViewId(id = R.id.iv_icon) lateinit var ivIcon: ImageView
    @ViewId(id = R.id.tv_desc) lateinit var tvDesc: TextView

    override fun bindView(convertView: View) {
        ivIcon.setImageResource(type.iconResId)
        tvDesc.setText(getStringResource(type.xltKey))
        LiteButton.STICKER.apply(convertView)
        LiteThemeColor.FG1.apply(ivIcon, tvDesc)
    }

    override fun layoutId(): Int {
        return R.layout.list_item_chatroom_attachment
    }

}
