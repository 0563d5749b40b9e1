/*
 * Implements an incoming-call control where the user taps or drags an accept button rightward or a
 * decline button leftward, and reports the result by posting ButtonEvent values to eventBus. The
 * constructor inflates the layout, injects the views, attaches onTouch to the button container and
 * starts a looping guide animation. onTouch records start positions on DOWN and moves the grabbed
 * button on MOVE until its center crosses the container's middle. On UP it treats a short movement
 * as a tap, or animates the button back and restarts the guide. onAccepted and onDeclined finish
 * the gesture by animating the buttons, stopping the guide loop and posting the event.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.EventBus
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.voip.FreeCallStatus
import com.linecorp.linelite.ui.android.runOnUiThreadDelayed

import app.annotations.FieldViewId
import app.call.type.GroupCallManager
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.tabs.DevSetting
import app.ui.bitmap.UiUtil

/**
 * 通話開始・終了ボタンを表します
 */
class CallSwipeActionButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnTouchListener {

    /**
     * Values posted to eventBus: ACCEPT and DECLINE when a choice is made, and
     * FINISH_ACCEPT_ANIMATION once the accept button has finished moving to the center.
     */
    enum class ButtonEvent {
        ACCEPT, DECLINE, FINISH_ACCEPT_ANIMATION
    }

    @FieldViewId(R.id.layout_call_buttons)
    private lateinit var layoutCallButtons: View
    @FieldViewId(R.id.btn_call_accept)
    private lateinit var btnCallAccept: ImageButton
    @FieldViewId(R.id.btn_call_decline)
    private lateinit var btnCallDecline: ImageButton
    @FieldViewId(R.id.view_accept_guide)
    private lateinit var layoutAcceptGuide: ViewGroup
    @FieldViewId(R.id.view_decline_guide)
    private lateinit var layoutDeclineGuide: ViewGroup

    /**
     * Pointer position at ACTION_DOWN; MOVE measures horizontal drag from touchStartX, and UP
     * compares both axes against touchSlop.
     */
    var touchStartX: Float = 0.toFloat()
    var touchStartY: Float = 0.toFloat()
    /**
     * Set once a drag crosses the middle, so later MOVE events of the same gesture are ignored; it
     * is cleared on every ACTION_UP.
     */
    var actionConsumed: Boolean = false
    /**
     * Which button the current gesture grabbed, set on ACTION_DOWN by hit testing; cleared on UP
     * only when the button is sent back, so it stays set after a tap or a completed drag.
     */
    var acceptDragging: Boolean = false
    var declineDragging: Boolean = false
    /**
     * The running guide loop; null means the loop is stopped, which is what its end listener
     * checks before restarting.
     */
    var guideAnimation: AnimatorSet? = null
    var eventBus: EventBus? = null
    /**
     * Guards animateAcceptToCenter so the centering runs at most once per view, although
     * onAccepted can be reached from auto-accept, a tap and a drag.
     */
    var acceptAnimationStarted: Boolean = false

    val animationDuration: Long = 300
    /**
     * Button x positions captured on ACTION_DOWN, -1 until the first touch; drags add to them, and
     * a released drag animates back to them.
     */
    var acceptStartX: Float = -1f
    var declineStartX: Float = -1f
    /**
     * Tap tolerance of 5 dp in pixels: an UP within this distance of the DOWN point on both axes
     * counts as a tap.
     */
    val touchSlop: Float = UiUtil.dipToPxDeprecated(5f).toFloat()
    /**
     * Reused on each ACTION_DOWN: getHitRect fills them and the touch point is tested against
     * them.
     */
    val acceptHitRect: Rect = Rect()
    val declineHitRect: Rect = Rect()

    init {
        // Inflating with attachToRoot true places the layout under this FrameLayout, and the
        // inject calls then fill the annotated fields from it. They must run before anything below
        // reads those lateinit fields.
        LayoutInflater.from(context).inflate(R.layout.layout_call_action_button, this, true)
        injectViewIds(this, this)
        injectViewIdArrays(this, this)
        injectClickListeners(this, this)

        layoutCallButtons.setOnTouchListener(this)

        startGuideAnimation()

        // Developer switch: when the current session is incoming, accept automatically after 500
        // ms as if tapped, and show a toast naming the setting.
        if (DevSetting.ENABLE_VOIP_AUTO_ACCEPT.get()) {
            val freeCallSession = GroupCallManager.freeCallSession
            if (freeCallSession?.status === FreeCallStatus.INCOMING) {
                runOnUiThreadDelayed(500) {
                    onAccepted()
                    UiUtil.toastAsync("ENABLE_VOIP_AUTO_ACCEPT")
                }
            }
        }
    }

    fun resetAcceptButton() {
        btnCallAccept.setImageResource(R.drawable.call_ic_videocam)
        btnCallAccept.setRotation(0f)
    }

    /**
     * Single-value ObjectAnimators start from each guide's current alpha, so the fade works from
     * wherever the guide loop left it; callers set the duration on the enclosing set.
     */
    fun createHideGuideAnimators(): List<Animator> {
        return listOf<Animator>(
                ObjectAnimator.ofFloat(layoutAcceptGuide, "alpha", 0f),
                ObjectAnimator.ofFloat(layoutDeclineGuide, "alpha", 0f)
        )
    }

    /**
     * Shared end point of an accept: centering is skipped after the first time, but ACCEPT is
     * posted on every call.
     */
    fun onAccepted() {
        animateAcceptToCenter()
        cancelGuideAnimation()
        eventBus?.post(ButtonEvent.ACCEPT)
    }

    /**
     * Feedback when accept is grabbed: the guides fade out and decline dims to 30% over 300 ms.
     * The guide loop is stopped so it cannot bring the guides back.
     */
    fun dimDeclineAndHideGuide() {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(createHideGuideAnimators())
        animatorSet.playTogether(ObjectAnimator.ofFloat(btnCallDecline, "alpha", 0.3f))
        animatorSet.duration = animationDuration
        animatorSet.start()
        cancelGuideAnimation()
    }

    /**
     * Slides the decline button to x = (container width − accept button width) / 2 while the
     * accept button fades out, then stops the guide loop and posts DECLINE.
     */
    fun onDeclined() {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(ObjectAnimator.ofFloat(btnCallDecline, "x", (layoutCallButtons.width - btnCallAccept.width) / 2f))
        animatorSet.playTogether(ObjectAnimator.ofFloat(btnCallAccept, "alpha", 0.0f))
        animatorSet.duration = animationDuration
        animatorSet.start()
        cancelGuideAnimation()
        eventBus?.post(ButtonEvent.DECLINE)

    }

    fun createShowGuideAnimators(): List<Animator> {
        return listOf<Animator>(
                ObjectAnimator.ofFloat(layoutAcceptGuide, "alpha", 1f),
                ObjectAnimator.ofFloat(layoutDeclineGuide, "alpha", 1f)
        )
    }

    /**
     * Runs dimDeclineAndHideGuide, then in parallel fades decline to zero, moves accept to the
     * horizontal center and clears its rotation. FINISH_ACCEPT_ANIMATION is posted when this set
     * ends. Example: container 1000 px and button 200 px give x = 400.
     */
    fun animateAcceptToCenter() {
        if (acceptAnimationStarted) return
        acceptAnimationStarted = true

        dimDeclineAndHideGuide()

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(ObjectAnimator.ofFloat(btnCallDecline, "alpha", 0f))
        animatorSet.playTogether(ObjectAnimator.ofFloat(btnCallAccept, "x", (layoutCallButtons.width - btnCallAccept.width) / 2f))
        animatorSet.playTogether(ObjectAnimator.ofFloat(btnCallAccept, "rotation", 0f))
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                eventBus?.post(ButtonEvent.FINISH_ACCEPT_ANIMATION)
            }
        })
        animatorSet.duration = animationDuration
        animatorSet.start()
    }

    /**
     * Each ObjectAnimator gets ten alpha keyframes spread evenly over the 1000 ms set, about 111
     * ms apart, so the three guide children light up in staggered steps. The decline guide takes
     * its children in reverse order (2, 1, 0), so its stagger runs the opposite way.
     */
    fun startGuideAnimation() {
        val animatorSet = AnimatorSet()

        animatorSet.playTogether(ObjectAnimator.ofFloat(layoutAcceptGuide.getChildAt(0), "alpha",
                0f,
                1f,
                1f,
                1f,
                1f,
                1f,
                1f,
                0f,
                0f,
                0f
        ))
        animatorSet.playTogether(ObjectAnimator.ofFloat(layoutAcceptGuide.getChildAt(1), "alpha",
                0f,
                0f,
                .5f,
                .5f,
                1f,
                1f,
                .5f,
                .5f,
                0f,
                0f
        ))
        animatorSet.playTogether(ObjectAnimator.ofFloat(layoutAcceptGuide.getChildAt(2), "alpha",
                0f,
                0f,
                0f,
                .2f,
                .2f,
                .2f,
                .2f,
                .2f,
                .2f,
                0f
        ))

        animatorSet.playTogether(ObjectAnimator.ofFloat(layoutDeclineGuide.getChildAt(2), "alpha",
                0f,
                1f,
                1f,
                1f,
                1f,
                1f,
                0f,
                0f,
                0f,
                0f
        ))
        animatorSet.playTogether(ObjectAnimator.ofFloat(layoutDeclineGuide.getChildAt(1), "alpha",
                0f,
                0f,
                .5f,
                .5f,
                .5f,
                .5f,
                .5f,
                .5f,
                0f,
                0f
        ))
        animatorSet.playTogether(ObjectAnimator.ofFloat(layoutDeclineGuide.getChildAt(0), "alpha",
                0f,
                0f,
                0f,
                .2f,
                .2f,
                .2f,
                .2f,
                .2f,
                .2f,
                0f
        ))

        // Loop: when a pass ends, the set currently stored in guideAnimation is started again
        // through the main thread. The set is not restarted if the field is null.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val animatorSet = guideAnimation
                if (animatorSet != null) {
                    UiUtil.runOnMainThread(GuideStartRunnable(animatorSet))
                }
            }
        })
        animatorSet.duration = 1000
        animatorSet.start()
        // The end listener reads this field, not its own set, so the loop continues only while
        // this field is non-null.
        guideAnimation = animatorSet

    }

    /**
     * Clearing the field before cancel matters: cancel also delivers onAnimationEnd, and the
     * listener must then see null or it would schedule a restart.
     */
    fun cancelGuideAnimation() {
        val animatorSet = guideAnimation
        guideAnimation = null
        animatorSet?.cancel()
    }

    /**
     * Returns true for every event so the container keeps receiving MOVE and UP after DOWN; a null
     * event is consumed and ignored.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (motionEvent == null) {
            return true
        }
        when (motionEvent.action) {
            MotionEvent.ACTION_MOVE -> {
                if (actionConsumed) {
                    return true
                }
                // Only horizontal movement counts: accept adds rightward distance, decline adds
                // leftward distance, and movement the other way is clamped to zero.
                val distance: Float = motionEvent.x - touchStartX

                if (acceptDragging) {
                    var targetX = acceptStartX + if (distance > 0) distance else 0f
                    // Compares the button's center with the container's middle, using integer
                    // halves. Example: container 1000, button 200, acceptStartX 100. A 320 px drag
                    // gives 420 + 100 = 520 > 500, so the button snaps to x 400 and onAccepted
                    // runs once.
                    if (targetX + (btnCallAccept.width / 2) > view!!.width / 2) {
                        targetX = (view.width - btnCallAccept.width) / 2f
                        actionConsumed = true
                        onAccepted()
                    }
                    btnCallAccept.setX(targetX)
                } else if (declineDragging) {
                    var targetX = declineStartX + if (distance < 0) distance else 0f
                    // Mirror of the accept test: decline triggers when its center moves left past
                    // the middle, then snaps to (width − decline width) / 2.
                    if (targetX + (btnCallDecline.width / 2) < view!!.width / 2) {
                        targetX = (view.width - btnCallDecline.width) / 2f
                        actionConsumed = true
                        onDeclined()
                    }
                    btnCallDecline.setX(targetX)
                }
            }
            MotionEvent.ACTION_DOWN -> {
                // Both buttons are hit-tested with the same point. Start positions are recorded
                // whether or not a button was hit, so a touch on neither only updates the start
                // values.
                btnCallAccept.getHitRect(acceptHitRect)
                if (acceptHitRect.contains(motionEvent.x.toInt(), motionEvent.y.toInt())) {
                    acceptDragging = true
                    dimDeclineAndHideGuide()
                }

                btnCallDecline.getHitRect(declineHitRect)
                if (declineHitRect.contains(motionEvent.x.toInt(), motionEvent.y.toInt())) {
                    declineDragging = true

                    // Grabbing decline mirrors dimDeclineAndHideGuide with the roles swapped: the
                    // guides fade and the accept button dims to 30%.
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(createHideGuideAnimators())
                    animatorSet.playTogether(ObjectAnimator.ofFloat(btnCallAccept, "alpha", 0.3f))
                    animatorSet.duration = animationDuration
                    animatorSet.start()

                    cancelGuideAnimation()
                }

                acceptStartX = btnCallAccept.getX()
                declineStartX = btnCallDecline.getX()
                touchStartX = motionEvent.x
                touchStartY = motionEvent.y
            }
            MotionEvent.ACTION_UP -> {
                if (!actionConsumed) {
                    // On release without crossing the middle, a tiny movement counts as a tap and
                    // completes the action. A longer one returns the button to its start, restores
                    // the other button and the guides, restarts the guide loop and releases the
                    // grab.
                    if (acceptDragging) {
                        // 移動距離が小さい場合はタップとみなす
                        val shouldFireEvent = Math.abs(touchStartX - motionEvent.x) < touchSlop &&
                                Math.abs(touchStartY - motionEvent.y) < touchSlop
                        if (shouldFireEvent) {
                            onAccepted()
                        } else {
                            // Accept ボタンは中央に移動しない＆ガイドも再表示
                            val animatorSet = AnimatorSet()
                            animatorSet.playTogether(createShowGuideAnimators())
                            animatorSet.playTogether(ObjectAnimator.ofFloat(btnCallAccept, "x", acceptStartX))
                            animatorSet.playTogether(ObjectAnimator.ofFloat(btnCallDecline, "alpha", 1.0f))
                            animatorSet.duration = animationDuration
                            animatorSet.start()

                            startGuideAnimation()

                            acceptDragging = false
                        }
                    } else if (declineDragging) {
                        // 移動距離が小さい場合はタップとみなす
                        val shouldFireEvent = Math.abs(touchStartX - motionEvent.x) < touchSlop &&
                                Math.abs(touchStartY - motionEvent.y) < touchSlop
                        // Same tap rule as for accept, applied to the decline button.
                        if (shouldFireEvent) {
                            onDeclined()
                        } else {
                            // Decline ボタンは中央に移動しない＆ガイドも再表示
                            val animatorSet = AnimatorSet()
                            animatorSet.playTogether(createShowGuideAnimators())
                            animatorSet.playTogether(ObjectAnimator.ofFloat(btnCallDecline, "x", declineStartX))
                            animatorSet.playTogether(ObjectAnimator.ofFloat(btnCallAccept, "alpha", 1.0f))
                            animatorSet.duration = animationDuration
                            animatorSet.start()

                            startGuideAnimation()

                            declineDragging = false
                        }
                    }
                }
                // Reset for the next gesture, so an action completed by dragging does not block
                // MOVE handling of later touches.
                this.actionConsumed = false
            }
        }
        return true
    }

    /**
     * Restarts the same AnimatorSet instance, so each pass of the guide loop reuses the keyframes
     * that startGuideAnimation built.
     */
    private class GuideStartRunnable(private val animatorSet: AnimatorSet) : Runnable {
        override fun run() {
            animatorSet.start()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
