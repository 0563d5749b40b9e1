/*
 * Full-width list item for a stored meeting link. bind writes the title, the built link, the
 * creation time and the button labels into the holder. It routes every click and long click
 * through indexed listeners that point back at this item. getKey gives the adapter an identity
 * derived from the link code.
 */
package app.call.search

import org.greenrobot.eventbus.EventBus
import android.text.TextUtils
import app.chat.api.screenWidth
import app.chat.tabs.DevSettings
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.res.Localization
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import constant.LiteColor
import constant.LiteThemeColor
import app.call.search.ItemClickListener
import app.call.search.ItemLongClickListener

@ItemViewMarker(layoutId = R.layout.list_item_url_group_call, viewHolderClass = UrlGroupCallPreviewViewHolder::class)
class UrlGroupCallItem(val eventBus: EventBus, val title: String, val url: String, val createTime: Long) : ItemBinder<UrlGroupCallPreviewViewHolder>, ItemAdapter.Identifiable, FullSpanItem {

    override fun bind(vh: UrlGroupCallPreviewViewHolder) {
        vh.tvTitle.text = title
        // url is appended as the last path segment of the fixed meeting address.
        var urlText = "https://line.me/R/meeting/$url"
        // Builds other than real and RC point at the beta host
        if (DevSettings.isReal().not() && DevSettings.isRc().not()) {
            urlText = urlText.replace("line.me", "line-beta.me")
        }
        // The link is ellipsized to the screen width minus 32dp. For example, on a 1080px screen
        // at density 3 the text is cut to 1080 − 96 = 984px.
        vh.tvUrl.text = TextUtils.ellipsize(urlText, vh.tvUrl.paint, screenWidth.toFloat() - UiUtil.dpToPx(32), TextUtils.TruncateAt.END)
        vh.tvTime.time = createTime

        vh.btnStart.text = Localization.getMessage(228)
        vh.btnShare.text = Localization.getMessage(227)
        vh.btnLink.text = Localization.getMessage(225)
        // The indices tell the shared listeners which control fired. Long clicks use 0 for the row
        // and 1 for the link, and clicks use 0 to 4 for the link, edit, start, share and link
        // buttons.
        vh.itemView.setOnLongClickListener(ItemLongClickListener(0, this))
        vh.tvUrl.setOnClickListener(ItemClickListener(0, this))
        vh.tvUrl.setOnLongClickListener(ItemLongClickListener(1, this))
        vh.btnEdit.setOnClickListener(ItemClickListener(1, this))
        vh.btnStart.setOnClickListener(ItemClickListener(2, this))
        vh.btnShare.setOnClickListener(ItemClickListener(3, this))
        vh.btnLink.setOnClickListener(ItemClickListener(4, this))

        LiteThemeColor.FG1.apply(vh.tvTitle)
        LiteColor.FG1.apply(vh.btnShare, vh.btnLink)
    }

    override fun getKey(): String {
        // Two items with the same url code share one key.
        return this::class.java.name + url
    }
}
