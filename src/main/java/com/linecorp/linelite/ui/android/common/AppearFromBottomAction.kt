/*
 * Makes the view visible, then slides it up from one full view height below its resting place into
 * place over 50 ms.
 */
package com.linecorp.linelite.ui.android.common

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

class AppearFromBottomAction(
    private val view: View
) : () -> Unit {
    override fun invoke() {
        view.visibility = View.VISIBLE
        // Y starts at 1.0 (one height of the view below) and ends at 0.0, while X stays at 0, so
        // the view rises straight up.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f
        )
        animation.duration = 50L
        view.startAnimation(animation)
    }
}
