/*
 * Wraps an AnimatorSet so it can be posted and restarted later.
 */
package com.linecorp.linelite.ui.android.voip

import android.animation.AnimatorSet

internal class AnimationStartTask(private val animatorSet: AnimatorSet) : Runnable {
    override fun run() {
        animatorSet.start()
    }
}
