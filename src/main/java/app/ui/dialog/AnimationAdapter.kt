/*
 * Supplies empty repeat and start callbacks, so subclasses only need to implement onAnimationEnd.
 */
package app.ui.dialog

import android.view.animation.Animation

abstract class AnimationAdapter : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation?) {}
}
