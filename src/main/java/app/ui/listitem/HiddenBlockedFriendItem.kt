/*
 * Binds one hidden or blocked contact, identified by its mid, into a list row. The profile image,
 * display name and status message are each resolved from the mid, and the action button's label is
 * localized message 180. Pressing that button dispatches a UI event carrying the mid on the
 * app-wide event hub, so the edit handling is left to whoever listens.
 */
package app.ui.listitem

import android.text.TextUtils
import android.view.View
import app.core.AppRuntime
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.main.menu.StringTransformer
import app.res.Localization
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_hidden_or_blocked_friend, viewHolderClass = HiddenBlockedFriendViewHolder::class)
class HiddenBlockedFriendItem(var mid: String) : ItemBinder<HiddenBlockedFriendViewHolder>, ItemAdapter.Identifiable, View.OnClickListener {
    override fun bind(vh: HiddenBlockedFriendViewHolder) {
        vh.ivProfile.setMetadata(mid)
        vh.tvName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid, StringTransformer.IDENTITY)
        vh.tvName.setTextEllipsize(TextUtils.TruncateAt.END)
        vh.tvStatus.setTextEllipsize(TextUtils.TruncateAt.END)
        vh.tvStatus.bind(LineMidTextView.Type.CONTACT_STATUS_MESSAGE_EMPTY_GONE, mid, StringTransformer.IDENTITY)
        vh.btnAction.setText(Localization.getMessage(180))
        vh.btnAction.setOnClickListener(this)
        LiteThemeColor.FG1.apply(vh.tvName)
        LiteThemeColor.FG2.apply(vh.tvStatus)
    }

    override fun getKey(): String {
        // The key joins the class name with the mid, so each contact has one stable identity and
        // two rows for the same mid share it.
        return HiddenBlockedFriendItem::class.java.getName() + mid
    }

    override fun onClick(v: View) {
        AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_contact_hidden_block_edit_click, mid)
    }
}
