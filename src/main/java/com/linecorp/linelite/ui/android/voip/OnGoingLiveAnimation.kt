/*
 * Runs a looping two-layer fade on an inflated live-indicator layout whose two views are bound by
 * the annotation injectors in the constructor. startAnimation builds and starts one AnimatorSet,
 * and its end listener posts OnGoingLiveAnimationStarter to restart that same set, so it repeats
 * until stopAnimation clears the stored set. The animationSet field is the only shared state: a
 * non-null value keeps the loop running.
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
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.linecorp.linelite.R

import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds

class OnGoingLiveAnimation : FrameLayout {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_ongoing_live_animation, this, true)
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)
    }

    var animationSet: AnimatorSet? = null
    @FieldViewId(R.id.iv_ani01)
    private lateinit var iv01: View
    @FieldViewId(R.id.iv_ani02)
    private lateinit var iv02: View

    /**
     * Any running set is cancelled first, so repeated calls never leave two loops driving the same
     * views.
     */
    fun startAnimation() {
        stopAnimation()
        // The set is stored only after it has been started, so an immediate end does not restart it
        val set = AnimatorSet()
        // Each alpha animator has nine keyframes over the 1200 ms duration, so each of the eight
        // segments lasts about 150 ms before easing.
        set.playTogether(ObjectAnimator.ofFloat(iv01, "alpha", 0.4f, 0.6f, 1f, 1f, 1f, 1f, 0.6f, 0.4f, 0.4f))
        set.playTogether(ObjectAnimator.ofFloat(iv02, "alpha", 0.1f, 0.3f, 0.6f, 1f, 1f, 1f, 1f, 0.6f, 0.1f))
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                animationSet?.let {
                    // Restarting is posted rather than done inside the end callback, so start runs
                    // after this callback has returned.
                    this@OnGoingLiveAnimation.post(OnGoingLiveAnimationStarter(it))
                }
            }
        })
        set.duration = 1200
        set.interpolator = AccelerateDecelerateInterpolator()
        set.start()
        animationSet = set
    }

    fun stopAnimation() {
        // The field is cleared before cancel because cancel also fires onAnimationEnd, and the
        // listener then sees null and does not restart.
        val set = animationSet
        animationSet = null
        set?.cancel()
    }
}
