/*
 * On a long click, posts the view's index and mid on the session's event bus and always consumes
 * the event.
 */
package app.call.search

import android.view.View

class VideoLongClickListener(private val mUserView: GroupCallVideoUserView) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        mUserView.callSession?.eventBus?.post(
            IndexedMidRequest(mUserView.index, mUserView.mid))
        return true
    }
}
