/*
 * Starts the given translate animation on the given view each time this callback is invoked.
 */
package com.linecorp.linelite.ui.android.common

import android.view.View
import android.view.animation.TranslateAnimation

/**
 * Implementing () -> Unit lets this object be passed wherever a no-argument callback is expected.
 */
class DisappearToBottomAction(
    private val view: View,
    private val disappearAnimation: TranslateAnimation
) : () -> Unit {

    override fun invoke() {
        view.startAnimation(disappearAnimation)
    }
}
