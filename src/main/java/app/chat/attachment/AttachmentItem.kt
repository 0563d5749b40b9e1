/*
 * Shows one attachment option as a list row, taking the icon and the localized label from its
 * AttachmentType and styling the row with the sticker button and FG1 theme color.
 */
package app.chat.attachment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.annotations.FieldViewId
import app.res.Localization
import app.ui.dialog.ListItemBase
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.chat.chatroom.AttachmentType
import constant.LiteButton
import constant.LiteThemeColor

class AttachmentItem(val attachmentType: AttachmentType) : ListItemBase() {
    @FieldViewId(R.id.iv_icon)
    lateinit var ivIcon: ImageView
    @FieldViewId(R.id.tv_desc)
    lateinit var tvDesc: TextView

    override fun initViews(convertView: View) {
        ivIcon.setImageResource(attachmentType.iconResId)
        tvDesc.text = Localization.getMessage(attachmentType.xltKey)

        LiteButton.STICKER.apply(convertView)
        LiteThemeColor.FG1.apply(ivIcon, tvDesc)
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_chatroom_attachment
    }
}
