/*
 * Gives a reused member-grid row typed access to its round thumbnail, name text view, add icon and
 * delete button, each tied by @FieldViewId to a view id in the item layout.
 */
package app.ui.listitem

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class CreateGroupMemberHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.creategroup_member_profile_image)
    lateinit var profileImage: RoundThumbnailImageView
    @FieldViewId(R.id.creategroup_member_profile_name)
    lateinit var tvName: LineMidTextView
    @FieldViewId(R.id.creategroup_member_profile_add_icon)
    lateinit var addIcon: ImageView
    @FieldViewId(R.id.creategroup_member_profile_del_btn)
    lateinit var btnDel: View
    /**
     * The lateinit fields are assigned nowhere in this class, so reading one that nothing has set
     * throws UninitializedPropertyAccessException. The block hands this holder and its item view
     * to the three inject helpers as soon as the holder is built.
     */
    init{
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
