/*
 * Holds the views of one call row that shows a status line beside the name, plus the video and
 * voice call buttons. The init block runs the three inject helpers on this holder and its item
 * view, and the @FieldViewId layout ids below tag each field.
 */
package app.ui.listitem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectViewIdArrays
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class CallStatusViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }

    @FieldViewId(R.id.li_iv_profile) lateinit var ivProfile: RoundThumbnailImageView
    @FieldViewId(R.id.li_tv_name) lateinit var tvName: LineMidTextView
    /**
     * The tvStatusMessage property below is only a getter over this field, so it throws as well
     * when this field was never assigned.
     */
    @FieldViewId(R.id.li_tv_status) lateinit var tvStatus: LineMidTextView
    /** The status line shows the friend's status message. */
    val tvStatusMessage: LineMidTextView get() = tvStatus
    @FieldViewId(R.id.li_btn_video_call) lateinit var btnVideoCall: View
    @FieldViewId(R.id.li_btn_voice_call) lateinit var btnVoiceCall: View

}
