/*
 * When the fade ends, removes the incoming buttons from layout and arms the auto-hide on the
 * shared call view.
 */
package com.linecorp.linelite.ui.android.voip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.bitmap.UiUtil as UIUtil

class FadeEndAnimatorListener(private val parent: FadeAnimatorListener) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        UIUtil.setViewsVisibility(View.GONE, parent.callView.layoutIncomingButtons)
        parent.callView.scheduleAutoHide(3600L)
    }
}
