/*
 * Animation listener that sets the view to GONE once its animation ends, doing the change inside
 * runOnUiThread.
 */
package com.linecorp.linelite.ui.android.common

import android.view.View
import android.view.animation.Animation
import app.ui.dialog.AnimationAdapter
import com.linecorp.linelite.ui.android.runOnUiThread

class DisappearToBottomListener(
    private val view: View
) : AnimationAdapter() {
    override fun onAnimationEnd(animation: Animation?) {
        runOnUiThread {
            view.visibility = View.GONE
        }
    }
}
