/*
 * On a click, posts a MidRequest with the view's current mid on the session's event bus.
 */
package app.call.search

import android.view.View

class VideoClickListener(private val mUserView: GroupCallVideoUserView) : View.OnClickListener {
    override fun onClick(v: View) {
        mUserView.callSession?.eventBus?.post(MidRequest(mUserView.mid))
    }
}
