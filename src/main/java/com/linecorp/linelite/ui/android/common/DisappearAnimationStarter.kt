/*
 * Callable that starts the given translate animation on its view each time it is invoked.
 */
package com.linecorp.linelite.ui.android.common

import android.view.View
import android.view.animation.TranslateAnimation

class DisappearAnimationStarter(
    private val view: View,
    private val disappearAnimation: TranslateAnimation
) : () -> Unit {
    override fun invoke() {
        view.startAnimation(disappearAnimation)
    }
}
