/*
 * List item that shows a fixed title in a header layout. tvText is lateinit, so it must be filled
 * in before bindView runs.
 */
package com.linecorp.linelite.ui.android.common

import android.view.View
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.annotation.ViewId

class HeaderItem(private val title: String) : BindableItem() {

    @ViewId(id = R.id.li_tv_header)
    lateinit var tvText: TextView

    override fun layoutId(): Int = R.layout.list_item_header

    override fun bindView(convertView: View) {
        tvText.text = title
    }
}
