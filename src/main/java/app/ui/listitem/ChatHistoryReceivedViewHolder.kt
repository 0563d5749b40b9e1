/*
 * Holds the views of one received-message row, each field tied to a view id in the row layout. The
 * init block runs the three injection helpers when the holder is constructed, which is before any
 * item can bind to it. ChatHistoryReceivedItem casts its holder to this class and reads these
 * fields directly.
 */
package app.ui.listitem

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class ChatHistoryReceivedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @FieldViewId(R.id.iv_sticker_ic_sound)
    lateinit var ivStickerSound: ImageView

    @FieldViewId(R.id.li_tv_sender_name)
    lateinit var tvSenderName: LineMidTextView

    @FieldViewId(R.id.li_tv_message_time)
    lateinit var tvMessageTime: TextView

    @FieldViewId(R.id.li_iv_sender_thumbnail)
    lateinit var ivThumbnail: RoundThumbnailImageView

    @FieldViewId(R.id.li_iv_download)
    lateinit var ivDownload: ImageView

    @FieldViewId(R.id.li_layout_for_content)
    lateinit var layoutForContent: ViewGroup


    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
