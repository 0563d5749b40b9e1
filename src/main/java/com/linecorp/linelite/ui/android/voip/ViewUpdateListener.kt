/*
 * Animator update step. It passes each animated Int to PostMediaItem.setWidth for layoutMyVideo,
 * which is the width counterpart of HeightUpdateListener.
 */
package com.linecorp.linelite.ui.android.voip

import android.animation.ValueAnimator
import com.linecorp.linelite.ui.android.PostMediaItem
import kotlin.jvm.internal.Ref

class ViewUpdateListener(private val videoView: FreeCallVideoView,
                         private val sizeRef: Ref.ObjectRef<*>) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val view = videoView.layoutMyVideo
        PostMediaItem.setWidth(view, animator.animatedValue as Int)
    }
}
