/*
 * Holds the views of one call-history row for a RecyclerView list. The init block passes this
 * holder and its item view to the three inject helpers, and the lateinit fields below carry their
 * layout ids through @FieldViewId.
 */
package app.ui.listitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectViewIdArrays
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class CallHistoryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }

    /**
     * These fields have no initializer, so declaring them after init cannot overwrite what init
     * assigns, and reading one that was never assigned throws
     * UninitializedPropertyAccessException.
     */
    @FieldViewId(R.id.li_iv_profile) lateinit var ivProfile: RoundThumbnailImageView
    @FieldViewId(R.id.li_tv_name) lateinit var tvName: LineMidTextView
    @FieldViewId(R.id.li_btn_video_call) lateinit var btnVideoCall: View
    @FieldViewId(R.id.li_btn_voice_call) lateinit var btnVoiceCall: View
    @FieldViewId(R.id.li_iv_call_status) lateinit var ivIcon: ImageView
    @FieldViewId(R.id.li_tv_call_time) lateinit var tvDate: TextView

}
