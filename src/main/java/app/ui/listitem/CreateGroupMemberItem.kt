/*
 * Binds one tile of the group-member grid: a null mid shows an add tile, and any other mid shows
 * that contact's thumbnail and display name. The item registers itself as the click listener of
 * the views it shows. onClick then turns those clicks into UI events on the app event hub, so
 * adding and removing members is handled by whatever listens for those events.
 */
package app.ui.listitem

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.AppRuntime
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.main.menu.StringTransformer
import app.res.XLT
import app.util.StringUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.gridview_item_create_group_user,
        viewHolderClass = CreateGroupMemberHolder::class)
class CreateGroupMemberItem(var mid: String?) : ItemBinder<RecyclerView.ViewHolder>, ItemAdapter.Identifiable, View.OnClickListener {

    override fun bind(holderObj: RecyclerView.ViewHolder) {
        // Throws ClassCastException if handed any holder other than CreateGroupMemberHolder.
        val holder = holderObj as CreateGroupMemberHolder
        holder.tvName.setTextEllipsize(TextUtils.TruncateAt.END)
        // Holders are reused, so each branch sets the visibility of addIcon, profileImage and
        // btnDel again instead of relying on the state the last bound item left.
        if (mid == null) {
            holder.addIcon.visibility = View.VISIBLE
            holder.addIcon.setOnClickListener(this)
            holder.profileImage.visibility = View.GONE
            holder.profileImage.setMetadata(null)
            holder.tvName.targetId = null
            holder.tvName.text = XLT.get(0)
            holder.btnDel.visibility = View.GONE
        } else {
            holder.addIcon.visibility = View.GONE
            holder.profileImage.setMetadata(mid)
            holder.profileImage.visibility = View.VISIBLE
            holder.profileImage.setOnClickListener(this)
            holder.tvName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid, StringTransformer.IDENTITY)
            // The delete button stays hidden on the entry whose mid equals the signed-in account's
            // mid, so only other members' tiles get a delete click.
            if (StringUtil.equalsNullSafe(AppRuntime.lineAccountInfo.mid, mid)) {
                holder.btnDel.visibility = View.GONE
            } else {
                holder.btnDel.visibility = View.VISIBLE
                holder.btnDel.setOnClickListener(this)
            }
        }
        // Runs after both branches, so the name text gets the FG1 theme colour whichever tile type
        // was bound.
        LiteThemeColor.FG1.apply(holder.tvName)
    }

    /**
     * String concatenation turns a null mid into the text null, so the add tile's key is the class
     * name followed by null. Two items with the same mid share a key.
     */
    override fun getKey(): String =
        CreateGroupMemberItem::class.java.name + mid

    override fun onClick(v: View) {
        // Only the add icon and delete button ids are matched; any other view id passes through
        // the when with no effect.
        when (v.id) {
            // The add event carries no payload; the delete event carries this tile's mid.
            R.id.creategroup_member_profile_add_icon -> AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_create_group_add_member, null)
            R.id.creategroup_member_profile_del_btn -> AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_create_group_del_member, mid)
        }
    }
}
