/*
 * Sets view visibility around the incoming-call buttons animation. At start, the disconnect layout
 * becomes visible but fully transparent, and the top header is removed. At end, the incoming
 * buttons are removed and an auto-hide animator is built with 3600.
 */
package com.linecorp.linelite.ui.android.voip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.bitmap.UiUtil as UIUtil

class IncomingButtonsAnimatorListener(private val videoView: FreeCallVideoView) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        UIUtil.setViewsVisibility(View.VISIBLE, videoView.layoutDisconnect)
        UIUtil.setViewsVisibility(View.GONE, videoView.layoutInCallTopHeader)
        videoView.layoutDisconnect.alpha = 0f
    }

    override fun onAnimationEnd(animation: Animator) {
        UIUtil.setViewsVisibility(View.GONE, videoView.layoutIncomingButtons)
        videoView.buildAutoHideAnimator(3600)
    }
}
