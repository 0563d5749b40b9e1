/*
 * Once an animation ends, asks the owning video view to schedule its auto-hide with 3600.
 */
package com.linecorp.linelite.ui.android.voip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AutoHideAnimatorListener(private val videoView: FreeCallVideoView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        videoView.scheduleAutoHide(3600)
    }
}
