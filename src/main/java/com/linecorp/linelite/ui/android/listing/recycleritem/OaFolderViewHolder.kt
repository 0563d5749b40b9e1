/*
 * Holds the arrow and title views of a folder row. ViewInjector fills the lateinit fields from
 * their ViewId annotations while the holder is being built, so they are set before any bind reads
 * them.
 */
package com.linecorp.linelite.ui.android.listing.recycleritem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.annotation.ViewId
import com.linecorp.linelite.ui.android.common.ViewInjector

class OaFolderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    @ViewId(id = R.id.li_iv_arrow)
    lateinit var ivArrow: ImageView

    @ViewId(id = R.id.li_tv_title)
    lateinit var tvName: TextView

    init {
        // This must run in init, because reading a lateinit field before injection would throw.
        ViewInjector.bindViews(this, itemView)
    }
}
