/*
 * Holds the icon and title views of one settings grid item, found by the ids in the ViewId
 * annotations.
 */
package com.linecorp.linelite.ui.android.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.annotation.ViewId
import com.linecorp.linelite.ui.android.common.ViewInjector

class SettingItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @ViewId(id = R.id.grid_item_iv_setting)
    lateinit var ivIcon: ImageView
    @ViewId(id = R.id.grid_item_tv_setting)
    lateinit var tvName: TextView

    init {
        // Binding in init fills both lateinit fields before any bind call reads them.
        ViewInjector.bindViews(this, itemView)
    }
}
