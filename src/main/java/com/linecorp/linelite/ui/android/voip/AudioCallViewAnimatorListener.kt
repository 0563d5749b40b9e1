/*
 * Drives the swap from incoming-call buttons to in-call buttons on a FreeCallAudioView: when the
 * animation starts the calling buttons become visible at zero alpha, and when it ends the incoming
 * buttons are removed from layout.
 */
package com.linecorp.linelite.ui.android.voip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.bitmap.UiUtil as UIUtil

class AudioCallViewAnimatorListener : AnimatorListenerAdapter {
    private val callView: FreeCallAudioView

    internal constructor(callView: FreeCallAudioView) : super() {
        this.callView = callView
    }

    override fun onAnimationStart(animation: Animator) {
        callView.run {
            UIUtil.setViewsVisibility(View.VISIBLE, layoutCallingButtons)
            layoutCallingButtons.alpha = 0F
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        callView.run {
            UIUtil.setViewsVisibility(View.GONE, layoutIncomingButtons)
        }
    }
}
