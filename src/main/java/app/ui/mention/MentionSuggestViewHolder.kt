/*
 * Holds the thumbnail, frame and name views of a mention suggestion row. The constructor fills the
 * annotated lateinit fields from the row view and then runs the click-listener and view-array
 * injections. Those fields therefore must not be read before construction finishes.
 */
package app.ui.mention

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class MentionSuggestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.iv_room_user_thumbnail)
    lateinit var ivThumbnail: RoundThumbnailImageView

    @FieldViewId(R.id.layout_mention_suggest_item)
    lateinit var liFrame: RelativeLayout

    @FieldViewId(R.id.tv_room_user_name)
    lateinit var tvUserName: LineMidTextView

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
