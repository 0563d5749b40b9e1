/*
 * Shows the given top line view while the RecyclerView is dragging or settling and hides it once
 * scrolling is idle. Only scroll state changes drive it, not scroll offsets.
 */
package com.linecorp.linelite.ui.android.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.bitmap.UiUtil as UIUtil

class TopLineScrollListener(private val topLineView: View) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            UIUtil.showViews(topLineView)
        } else {
            UIUtil.hideViews(topLineView)
        }
    }
}
