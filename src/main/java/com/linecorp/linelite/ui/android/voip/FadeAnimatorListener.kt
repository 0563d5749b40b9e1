/*
 * Swaps the incoming-call buttons for the calling buttons when the animation it listens to starts
 * and ends. At the start it shows the calling buttons fully transparent and removes the watermark.
 * At the end it fades the incoming buttons out and the calling buttons in over 300, then hands off
 * to FadeEndAnimatorListener.
 */
package com.linecorp.linelite.ui.android.voip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.ui.bitmap.UiUtil as UIUtil

class FadeAnimatorListener(val callView: FreeCallVideoView) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        UIUtil.setViewsVisibility(View.VISIBLE, callView.layoutCallingButtons)
        UIUtil.setViewsVisibility(View.GONE, callView.ivWatermark)
        // The calling buttons become visible but stay invisible until the fade at the end raises
        // alpha to 1.
        callView.layoutCallingButtons.alpha = 0f
    }

    override fun onAnimationEnd(animation: Animator) {
        val fadeSet = AnimatorSet()
        fadeSet.playTogether(ObjectAnimator.ofFloat(callView.layoutIncomingButtons, "alpha", 0f))
        fadeSet.playTogether(ObjectAnimator.ofFloat(callView.layoutCallingButtons, "alpha", 1f))
        fadeSet.duration = 300
        // Passes this listener so the follow-up can reach callView.
        fadeSet.addListener(FadeEndAnimatorListener(this))
        fadeSet.start()
    }
}
