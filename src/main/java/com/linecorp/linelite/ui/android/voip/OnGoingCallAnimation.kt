/*
 * Plays a looping fade of two dots. Each dot's alpha runs through a keyframe sequence over 1400
 * ms, and the second dot trails the first by one keyframe. When a run ends, a restart is posted
 * only while animationSet still holds a set. stop() clears that field before cancelling, which
 * ends the loop.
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
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds

class OnGoingCallAnimation(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    var animationSet: AnimatorSet? = null
    @field:FieldViewId(R.id.iv_dot01)
    lateinit private var ivDot01: View
    @field:FieldViewId(R.id.iv_dot02)
    lateinit private var ivDot02: View

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_ongoing_call_animation, this, true)
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)
    }

    fun start() {
        // Stopping first keeps a second start from leaving an older set looping alongside the new
        // one.
        stop()
        animationSet = AnimatorSet().apply {
            playTogether(
                    ObjectAnimator.ofFloat(ivDot01, "alpha", 0f, .6f, 1f, 1f, 1f, 1f, 0.6f, 0.3f, 0f))
            playTogether(
                    ObjectAnimator.ofFloat(ivDot02, "alpha", 0f, 0f, .6f, 1f, 1f, 1f, 1f, 0.6f, 0f))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The restart is posted to the view's queue rather than called inside the end
                    // callback. A null field, as after stop(), ends the loop.
                    animationSet?.run { this@OnGoingCallAnimation.post(AnimatorStartRunnable(this)) }
                }
            })
            setDuration(1400)
            start()
        }
    }

    fun stop() {
        // cleared before cancel so the end listener does not restart the animation
        val set = animationSet
        animationSet = null
        set?.cancel()
    }
}
