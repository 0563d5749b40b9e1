/*
 * Holds the country row's text view. init runs the view-id, click-listener and view-id-array
 * injection helpers on itemView. These helpers must set the lateinit tvCountryName before
 * CountryItem.bind reads it, or that read throws.
 */
package app.register

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView

class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @FieldViewId(R.id.tv_country)
    lateinit var tvCountryName: ManipulateTextView

    init {
        injectViewIds(this, itemView)
        injectClickListeners(this, itemView)
        injectViewIdArrays(this, itemView)
    }
}
