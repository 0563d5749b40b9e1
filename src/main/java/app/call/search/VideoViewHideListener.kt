/*
 * When an animation ends, sets the given video view's alert view to INVISIBLE, so it still keeps
 * its space in the layout.
 */
package app.call.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.ui.android.voip.GroupCallVideoView

class VideoViewHideListener(private val view: GroupCallVideoView): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        UiUtil.setVisibilityAll(View.INVISIBLE, GroupCallVideoView.getAlertView(view))
    }
}
