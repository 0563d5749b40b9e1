/*
 * View holder for an options row: it injects the icon and title views, then hides the icon.
 */
package com.linecorp.linelite.ui.android.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.annotation.ViewId
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.common.ViewInjector

class OptionsViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

    @ViewId(id = R.id.li_popup_tv_icon)
    lateinit var ivIcon: ImageView

    @ViewId(id = R.id.li_popup_tv_title)
    lateinit var tvTitle: TextView

    init {
        // Injection must come first; hiding ivIcon before it is assigned would throw.
        ViewInjector.bindViews(this, itemView)
        UIUtil.hideViews(ivIcon)
    }
}
