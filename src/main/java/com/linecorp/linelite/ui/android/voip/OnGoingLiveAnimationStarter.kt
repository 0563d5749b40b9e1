/*
 * Starts the given AnimatorSet when posted, so the fade keeps looping.
 */
package com.linecorp.linelite.ui.android.voip

import android.animation.AnimatorSet

class OnGoingLiveAnimationStarter(val set: AnimatorSet) : Runnable {

    override fun run() {
        set.start()
    }
}
