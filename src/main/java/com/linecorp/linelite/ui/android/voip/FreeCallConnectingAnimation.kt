/*
 * Shows three dots whose alpha pulses in a staggered sequence and keeps repeating that sequence
 * until stopped. On creation the view inflates its layout and injects the dot views.
 * playConnectingAnimation shows the view, builds and starts the set, and stores it in
 * guideAnimation. When a run ends, the listener posts a restart only while guideAnimation is
 * non-null. stopGuideAnimation therefore clears the field before cancelling, which ends the loop,
 * and then hides the view.
 */
package com.linecorp.linelite.ui.android.voip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.linecorp.linelite.R

import app.annotations.FieldViewId
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.ui.android.common.ViewInjector

class FreeCallConnectingAnimation(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    @field:FieldViewId(R.id.iv_dot01)
    private lateinit var ivDot01: View
    @field:FieldViewId(R.id.iv_dot02)
    private lateinit var ivDot02: View
    @field:FieldViewId(R.id.iv_dot03)
    private lateinit var ivDot03: View

    var guideAnimation: AnimatorSet? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_freecall_connecting_animation, this, true)
        ViewInjector.injectViewIds(this, this)
        ViewInjector.injectClickListeners(this, this)
        ViewInjector.injectViewIdArrays(this, this)
    }

    fun stopGuideAnimation() {
        if (guideAnimation != null) {
            val animation = guideAnimation!!
            // Cleared before cancel because cancelling fires onAnimationEnd, and a non-null field
            // there would post another restart.
            guideAnimation = null
            animation.cancel()
        }

        UiUtil.hideAll(this)
    }

    fun playConnectingAnimation() {
        UiUtil.showAll(this)
        val animatorSet = AnimatorSet()
        // Each dot gets eleven alpha keyframes, shifted one step later than the previous dot, so
        // the bright part travels from dot 1 to dot 3.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(ivDot01, "alpha", 0f, 0.6f, 1f, 1f, 1f, 1f, 1f, 0.6f, 0.3f, 0f, 0f))
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(ivDot02, "alpha", 0f, 0f, 0.6f, 1f, 1f, 1f, 1f, 1f, 0.6f, 0f, 0f))
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(ivDot03, "alpha", 0f, 0f, 0f, 0.6f, 1f, 1f, 1f, 1f, 1f, 0.6f, 0f))
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (guideAnimation != null) {
                    // Queues the restart on the view's message queue instead of starting the set
                    // from inside its own end callback.
                    post(AnimationStartTask(guideAnimation!!))
                }
            }
        })
        // 600 * 2 + 200 = 1400 ms per cycle, spread evenly over the ten keyframe intervals, so
        // each interval lasts 140 ms.
        animatorSet.duration = (600 * 2 + 200).toLong()
        animatorSet.start()
        guideAnimation = animatorSet
    }

}
