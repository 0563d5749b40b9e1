/*
 * Binds the list row that shows the user's own profile across the full width, and reports taps by
 * posting the item itself on the event bus.
 */
package app.main.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.AppRuntime
import app.list.adapter.FullSpanItem
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.res.Localization
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.MyProfileTextView
import constant.LiteThemeColor
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.layout_setting_myinfo, viewHolderClass = MyInfoViewHolder::class)
class SettingMyInfoItem(private val eventBus: EventBus) : ItemBinder<RecyclerView.ViewHolder>, FullSpanItem, View.OnClickListener {

    override fun bind(vh: RecyclerView.ViewHolder) {
        // Throws ClassCastException for any other holder type; the marker above names
        // MyInfoViewHolder as the holder class.
        val holder = vh as MyInfoViewHolder
        holder.myProfile.setMetadata(AppRuntime.lineAccountInfo.getProfileMetadata())
        holder.tvName.setType(MyProfileTextView.Type.DISPLAY_NAME)
        holder.labelLineId.text = Localization.getMessage(250) + " "
        holder.tvLineId.setLineId(null)

        holder.itemView.setOnClickListener(this)
        LiteThemeColor.FG1.apply(holder.tvName)
        LiteThemeColor.BG1.applyBg(holder.itemView)
    }

    override fun onClick(view: View) {
        // Subscribers receive this item instance, so they can tell the tap apart from other posted
        // events by its type.
        eventBus.post(this)
    }

}
