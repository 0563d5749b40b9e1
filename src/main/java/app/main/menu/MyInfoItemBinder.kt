/*
 * Fills the full-span my-info row held by MyInfoViewHolder2 with the account's profile picture,
 * display name and line ID, and makes the whole row clickable. A click is not handled here; it is
 * posted to the event bus with this binder as the event.
 */
package app.main.menu

import org.greenrobot.eventbus.EventBus
import android.view.View
import app.core.AppRuntime
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.res.Localization
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.MyProfileTextView
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_my_info, viewHolderClass = MyInfoViewHolder2::class)
class MyInfoItemBinder(private var eventBus: EventBus) : ItemBinder<MyInfoViewHolder2>, FullSpanItem, View.OnClickListener {
    override fun bind(vh: MyInfoViewHolder2) {
        vh.myProfile.setMetadata(AppRuntime.lineAccountInfo.mid)
        vh.tvName.setType(MyProfileTextView.Type.DISPLAY_NAME)
        vh.labelLineId.text = Localization.getMessage(250) + " "
        vh.tvLineId.setLineId(null)
        vh.itemView.setOnClickListener(this)
        LiteThemeColor.FG1.apply<View>(vh.tvName, vh.ivIconQr)
    }

    /**
     * Subscribers receive this binder object as the event, not the view that was clicked.
     */
    override fun onClick(v: View?) {
        eventBus.post(this)
    }
}
