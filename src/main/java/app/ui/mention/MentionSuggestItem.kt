/*
 * Binds one mention suggestion row. The contact name for the mid is shown with the typed keyword
 * highlighted without regard to case, next to the contact's thumbnail and inside the frame styled
 * by UiUtil. onClick posts a MentionInsertEvent for the mid with isDirect false.
 */
package app.ui.mention

import android.view.View
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.main.menu.StringTransformer
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import constant.LiteThemeColor
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.list_item_mention_suggest, viewHolderClass = MentionSuggestViewHolder::class)
class MentionSuggestItem(val mid: String, val keyword: String, val eventBus: EventBus) : ItemBinder<MentionSuggestViewHolder>, ItemAdapter.Identifiable, View.OnClickListener {

    override fun bind(viewHolder: MentionSuggestViewHolder) {
        val view = viewHolder.tvUserName
        view.highlightKeyword = this.keyword
        view.highlightStart = -12222761
        view.highlightCaseSensitive = false
        viewHolder.tvUserName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, this.mid, StringTransformer.IDENTITY)
        viewHolder.ivThumbnail.setMetadata(this.mid)
        UiUtil.applyFrameStyle(this, viewHolder.liFrame)
        LiteThemeColor.FG1.apply(viewHolder.tvUserName)
    }

    override fun getKey(): String {
        // The key joins the class name with the mid, giving one row identity per contact.
        return MentionSuggestItem::class.java.name + this.mid
    }

    override fun onClick(v: View) {
        this.eventBus.post(MentionInsertEvent(mid = this.mid, isDirect = false))
    }
}
