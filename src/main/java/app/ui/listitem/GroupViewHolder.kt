/*
 * Holds the views of a group row, a round thumbnail and a name view. Both are filled from their
 * FieldViewId ids by the inject calls in the constructor, and reading either before that throws.
 */
package app.ui.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.iv_group_thumbnail)
    lateinit var ivGroupThumbnail: RoundThumbnailImageView

    @FieldViewId(R.id.tv_group_name)
    lateinit var tvGroupName: LineMidTextView

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
