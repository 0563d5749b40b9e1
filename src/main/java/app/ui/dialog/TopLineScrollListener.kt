/*
 * Shows the given view while a RecyclerView is scrolling and hides it again once scrolling stops.
 */
package app.ui.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.bitmap.UiUtil

class TopLineScrollListener(private val topLineView: View) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Both dragging and settling count as not idle, so the view stays visible through a fling
        // until it comes to rest.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) { // IDLE
            UiUtil.showAll(topLineView)
        } else {
            UiUtil.hideAll(topLineView)
        }
    }
}
