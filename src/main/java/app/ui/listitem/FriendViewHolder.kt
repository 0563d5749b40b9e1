/*
 * Holds the views of a friend row: round thumbnail, name, status and selection checkbox. The
 * inject calls fill them from the annotated view ids, and FriendItem.bind writes to them.
 */
package app.ui.listitem

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class FriendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.li_iv_profile_thumb)
    lateinit var ivThumbnail: RoundThumbnailImageView

    @FieldViewId(R.id.li_tv_friend_name)
    lateinit var tvName: LineMidTextView

    @FieldViewId(R.id.li_tv_friend_status)
    lateinit var tvStatus: LineMidTextView

    @FieldViewId(R.id.li_checkbox)
    lateinit var checkBox: CheckBox

    /**
     * These calls are the only source of the lateinit values, so any read before they finish
     * throws.
     */
    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
