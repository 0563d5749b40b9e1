package com.linecorp.linelite.ui.android.listing

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.bitmap.UiUtil

class AutoSpanGridLayoutManager @JvmOverloads constructor(context: Context, val itemWidth: Int = UiUtil.dipToPxLegacy(240))
    : GridLayoutManager(context, 1) {

    // A fixed grid of spanCount columns: an itemWidth of 0 keeps that count whatever the width.
    constructor(context: Context, itemWidth: Int, spanCount: Int) : this(context, itemWidth) {
        setSpanCount(spanCount)
    }

    // Fits as many columns of itemWidth as the measured width allows, at least one.
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        super.onMeasure(recycler, state, widthSpec, heightSpec)
        val width = View.MeasureSpec.getSize(widthSpec)
        // A zero width keeps the previous span count.
        if (width != 0 && itemWidth > 0) {
            // For example, 1000px / 240px gives 4 columns. A width below itemWidth gives 0, which
            // is raised to 1.
            val spanCount = width / itemWidth
            setSpanCount(if (spanCount <= 0) 1 else spanCount)
        }
    }
}
