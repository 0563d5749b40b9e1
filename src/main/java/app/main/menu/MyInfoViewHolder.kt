/*
 * Holds the views of the own-profile row: profile thumbnail, name, id text and the id label. init
 * runs the three inject helpers on itemView, which must assign every lateinit field before any
 * binder reads it, or access throws.
 */
package app.main.menu

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.MyLineIdTextView
import com.linecorp.linelite.ui.android.widget.MyProfileTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView

class MyInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @FieldViewId(R.id.myinfo_iv_profile)
    lateinit var myProfile: RoundThumbnailImageView

    @FieldViewId(R.id.myinfo_tv_name)
    lateinit var tvName: MyProfileTextView

    @FieldViewId(R.id.myinfo_tv_lineid)
    lateinit var tvLineId: MyLineIdTextView

    @FieldViewId(R.id.myinfo_label_lineid)
    lateinit var labelLineId: TextView

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
