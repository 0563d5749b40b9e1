/*
 * Holds the four views of a friend recommendation row: an add icon, a profile thumbnail, a name
 * view and a reason text. They are filled by view id when the injection helpers run in the init
 * block at construction.
 */
package app.ui.listitem

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class FriendRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Typed as a plain View, so any view kind with this id fits.
     */
    @FieldViewId(R.id.li_addfriend_icon)
    lateinit var iconAdd: View

    @FieldViewId(R.id.li_iv_profile_thumb)
    lateinit var ivThumbnail: RoundThumbnailImageView

    /**
     * Same widget type that the chat rows bind to a mid to show display names.
     */
    @FieldViewId(R.id.li_tv_friend_name)
    lateinit var tvName: LineMidTextView

    @FieldViewId(R.id.li_tv_friend_reason)
    lateinit var tvReason: TextView


    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
