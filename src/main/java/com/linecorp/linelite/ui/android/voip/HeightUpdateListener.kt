/*
 * Animator update step. It copies each animated Int into the height of layoutMyVideo's layout
 * params, then reassigns the params so the view is laid out again.
 */
package com.linecorp.linelite.ui.android.voip

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

class HeightUpdateListener(private val videoView: FreeCallVideoView,
                           private val sizeRef: Ref.ObjectRef<*>) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val view = videoView.layoutMyVideo
        val value = animator.animatedValue as Int
        val params = view.layoutParams
        params?.height = value
        view.layoutParams = params
    }
}
