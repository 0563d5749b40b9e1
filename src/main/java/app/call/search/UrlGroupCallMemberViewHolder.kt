/*
 * Holds the views of one group call member row: thumbnail, name, status, delete button and
 * deleting indicator. The fields are lateinit, so the inject helpers called in init must assign
 * them before UrlGroupCallMemberItem.bind reads any. Reading an unassigned field throws.
 */
package app.call.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class UrlGroupCallMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.li_iv_profile_thumb) lateinit var ivThumbnail: RoundThumbnailImageView
    @FieldViewId(R.id.li_tv_friend_name) lateinit var tvName: LineMidTextView
    @FieldViewId(R.id.li_tv_friend_status) lateinit var tvStatus: LineMidTextView
    @FieldViewId(R.id.li_btn_delete) lateinit var btnDelete: View
    @FieldViewId(R.id.li_iv_deleting) lateinit var ivDeleting: View

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }

}
