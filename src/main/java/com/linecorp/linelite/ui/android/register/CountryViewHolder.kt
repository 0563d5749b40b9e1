/*
 * Holds a row's country-name TextView; the lateinit field is left to ViewInjector.bindViews in
 * init, which receives it with its @ViewId.
 */
package com.linecorp.linelite.ui.android.register

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.annotation.ViewId
import com.linecorp.linelite.ui.android.common.ViewInjector

class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @ViewId(id = R.id.tv_country) lateinit var tvCountryName: TextView

    init {
        ViewInjector.bindViews(this, itemView)
    }

}
