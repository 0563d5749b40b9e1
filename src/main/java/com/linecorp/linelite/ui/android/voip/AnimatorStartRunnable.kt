/*
 * Wraps an AnimatorSet so that starting it can be posted as a Runnable.
 */
package com.linecorp.linelite.ui.android.voip

import android.animation.AnimatorSet

class AnimatorStartRunnable(val set: AnimatorSet) : Runnable {
    override fun run() {
        set.start()
    }
}
