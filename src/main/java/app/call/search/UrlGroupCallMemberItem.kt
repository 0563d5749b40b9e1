/*
 * Binds one group call member row: thumbnail, name and status come from the mid, and the trailing
 * control depends on state. The user's own row shows no delete control, and a spinning row shows a
 * rotating indicator. Other rows show a delete button that posts a
 * UrlGroupCallMemberItemDeleteClickEvent on the shared bus. getKey gives each mid its own
 * identity.
 */
package app.call.search

import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import app.chat.contact.ContactUtil
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.main.menu.StringTransformer
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.list_item_url_group_call_member, viewHolderClass = UrlGroupCallMemberViewHolder::class)
class UrlGroupCallMemberItem(val eventBus: EventBus, callSession: GroupCallSession, val mid: String, val spinning: Boolean): ItemBinder<UrlGroupCallMemberViewHolder>,
        ItemAdapter.Identifiable {

    override fun bind(holder: UrlGroupCallMemberViewHolder) {
        holder.ivThumbnail.setMetadata(mid)
        holder.tvName.bind(
                LineMidTextView.Type.CONTACT_DISPLAY_NAME,
                mid,
                StringTransformer.IDENTITY)
        holder.tvName.setTextEllipsize(TextUtils.TruncateAt.END)

        holder.tvStatus.bind(
                LineMidTextView.Type.CONTACT_STATUS_MESSAGE_EMPTY_GONE,
                mid,
                StringTransformer.IDENTITY)
        holder.tvStatus.setTextEllipsize(TextUtils.TruncateAt.END)

        // Views are recycled, so each branch sets the visibility of both controls and clears any
        // animation left by a previous binding.
        if (ContactUtil.isMyMid(mid)) {
            UiUtil.hideAll(holder.btnDelete, holder.ivDeleting)
            holder.ivDeleting.clearAnimation()
        } else if (spinning) {
            // Deletion in progress: spin the indicator endlessly around its centre
            UiUtil.showAll(holder.ivDeleting)
            // One turn takes 900 ms at constant speed, and clearAnimation in the other branches
            // stops it when the row is rebound.
            holder.ivDeleting.startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f).apply {
                interpolator = LinearInterpolator()
                duration = 900
                repeatCount = Animation.INFINITE
            })
            UiUtil.hideAll(holder.btnDelete)
        } else {
            UiUtil.showAll(holder.btnDelete)
            UiUtil.hideAll(holder.ivDeleting)
            holder.ivDeleting.clearAnimation()
            holder.btnDelete.setOnClickListener(MemberDeleteClickListener(this))
        }
    }

    /**
     * The key is the class name followed by the mid, so items for the same member share a key and
     * different members never collide.
     */
    override fun getKey(): String {
        return UrlGroupCallMemberItem::class.java.name + mid
    }
}
