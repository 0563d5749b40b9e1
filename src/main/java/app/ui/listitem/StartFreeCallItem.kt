/*
 * Binds a contact row for starting a free call, with profile, highlighted name, status message,
 * and voice and video buttons. Clicks go to StartFreeCallClickListener with 0 for the row, 1 for
 * voice and 2 for video, and each listener holds this item.
 */
package app.ui.listitem

import org.greenrobot.eventbus.EventBus
import android.text.TextUtils
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.main.menu.StringTransformer
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import constant.LiteButton
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_start_free_call, viewHolderClass = StartFreeCallViewHolder::class)
class StartFreeCallItem(
    val eventBus: EventBus,
    var mid: String,
    var highlightKeyword: String?
) : ItemBinder<StartFreeCallViewHolder>, ItemAdapter.Identifiable {

    override fun bind(vh: StartFreeCallViewHolder) {
        vh.ivProfile.metadata = mid

        // highlightKeyword may be null, as its type allows, and is passed through unchanged.
        vh.tvName.setHighlightKeyword(highlightKeyword)

        vh
            .tvName.bind(
                LineMidTextView.Type.CONTACT_DISPLAY_NAME,
                mid,
                StringTransformer.IDENTITY
            )
        vh.tvName.setTextEllipsize(TextUtils.TruncateAt.END)

        vh.tvStatusMessage.bind(
            LineMidTextView.Type.CONTACT_STATUS_MESSAGE_EMPTY_GONE,
            mid,
            StringTransformer.IDENTITY
        )
        vh.tvStatusMessage.setTextEllipsize(TextUtils.TruncateAt.END)

        vh.itemView.setOnClickListener(StartFreeCallClickListener(0, this))
        vh.btnVoiceCall.setOnClickListener(StartFreeCallClickListener(1, this))
        vh.btnVideoCall.setOnClickListener(StartFreeCallClickListener(2, this))


        LiteButton.LIST_ITEM.apply(vh.itemView)

        // FG1 styles the name and both buttons and FG2 styles the status message, so the secondary
        // line gets its own colour.
        LiteThemeColor.FG1.apply(vh.tvName, vh.btnVoiceCall, vh.btnVideoCall)
        LiteThemeColor.FG2.apply(vh.tvStatusMessage)
    }

    override fun getKey(): String {
        // For example, mid "u1" gives the key "app.ui.listitem.StartFreeCallItemu1"; the highlight
        // keyword is not part of the key.
        return StartFreeCallItem::class.java.name + mid
    }
}
