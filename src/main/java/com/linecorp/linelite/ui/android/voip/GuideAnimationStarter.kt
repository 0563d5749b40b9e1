/*
 * Wraps an AnimatorSet as a Runnable, so posting it starts the animation later.
 */
package com.linecorp.linelite.ui.android.voip

import android.animation.AnimatorSet

class GuideAnimationStarter(private val guideAnimation: AnimatorSet) : Runnable {
    override fun run() {
        guideAnimation.start()
    }
}
