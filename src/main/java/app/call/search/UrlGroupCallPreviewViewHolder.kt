/*
 * Holds the views of a group call preview card: title, creation time, URL text, and the share,
 * link, start and edit controls. As in the other holders, init runs the view-id, click-listener
 * and view-id-array inject helpers against itemView. Each lateinit field stays unset until that
 * succeeds, and reading one earlier throws.
 */
package app.call.search

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.GroupCallCreateTimeTextView

class UrlGroupCallPreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @FieldViewId(R.id.tv_title) lateinit var tvTitle: TextView
    @FieldViewId(R.id.tv_created_time) lateinit var tvTime: GroupCallCreateTimeTextView
    @FieldViewId(R.id.tv_url) lateinit var tvUrl: TextView
    @FieldViewId(R.id.btn_share) lateinit var btnShare: Button
    @FieldViewId(R.id.btn_link) lateinit var btnLink: Button
    @FieldViewId(R.id.btn_start) lateinit var btnStart: Button
    @FieldViewId(R.id.btn_edit) lateinit var btnEdit: ImageView

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
