/*
 * Shows three dots whose alpha values rise and fall in a staggered wave, looping until stopped.
 * startAnimation makes the view visible and starts a 1400 ms set. The set's end listener restarts
 * it while guideAnimation still holds it, and stopAnimation clears that field, cancels the set and
 * hides the view.
 */
package com.linecorp.linelite.ui.android.voip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.linecorp.linelite.R
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.ui.bitmap.UiUtil.hideAll
import app.ui.bitmap.UiUtil.showAll

class VideoConnectingAnimation(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

  @FieldViewId(R.id.iv_dot01)
  private lateinit var ivDot01: View
  @FieldViewId(R.id.iv_dot02)
  private lateinit var ivDot02: View
  @FieldViewId(R.id.iv_dot03)
  private lateinit var ivDot03: View
  var guideAnimation: AnimatorSet? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.layout_video_connecting_animation, this, true)

    injectViewIds(this)
    injectClickListeners(this)
    injectViewIdArrays(this)
  }

  fun stopAnimation() {
    val animation = guideAnimation
    // The field is cleared before cancel because cancelling also ends the set, and the end
    // listener would otherwise post a restart.
    guideAnimation = null
    animation?.cancel()
    hideAll(this)
  }

  fun startAnimation() {
    showAll(this)

    val set = AnimatorSet()
    // Eleven keyframes over 1400 ms give 140 ms steps, and each dot's curve starts one step after
    // the previous dot's.
    set.playTogether(ObjectAnimator.ofFloat(ivDot01, "alpha", 0f, 0.6f, 1f, 1f, 1f, 1f, 1f, 0.6f, 0.3f, 0f, 0f))
    set.playTogether(ObjectAnimator.ofFloat(ivDot02, "alpha", 0f, 0f, 0.6f, 1f, 1f, 1f, 1f, 1f, 0.6f, 0f, 0f))
    set.playTogether(ObjectAnimator.ofFloat(ivDot03, "alpha", 0f, 0f, 0f, 0.6f, 1f, 1f, 1f, 1f, 1f, 0.6f, 0f))
    set.addListener(object : AnimatorListenerAdapter() {
      // Posting defers the restart until after this callback returns.
      override fun onAnimationEnd(animation: Animator) {
        // restart the current animation for as long as it is set
        guideAnimation?.run { post { start() } }
      }
    })
    set.duration = 1400
    set.start()
    guideAnimation = set
  }
}
