/*
 * Lets the user drag a header view in and out above a RecyclerView by watching every touch event
 * before passing it on to children. A gesture starts only when the list shows its first item
 * fully, and its direction depends on headerVisible. Moves then shift the header and list
 * together, and lifting the finger animates both to the fully shown or fully hidden position.
 * headerView and recyclerView must be assigned before any touch arrives, and the flags and
 * startTouchY carry state between the events of one gesture.
 */
package app.main.menu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linelite.app.module.base.log.LOG

class CollapsingHeaderLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var headerView: View
    lateinit var recyclerView: RecyclerView
    /**
     * At most one of these is set per gesture, by ACTION_DOWN; both false means no drag is active.
     */
    var activeUpFlag = false
    var activeDownFlag = false
    var startTouchY = 0f
    var headerVisible = false

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Until both views are assigned, every event is refused with false and never passed on to
        // children.
        if (!this::headerView.isInitialized || !this::recyclerView.isInitialized) {
            return false
        }
        // A header that is still invisible is first moved one full height above the top, so it
        // starts out of sight when it becomes visible.
        if (headerView.visibility == View.INVISIBLE) {
            headerView.y = -headerView.height.toFloat()
            headerView.visibility = View.VISIBLE
        }
        LOG.debug("XXX " + "dispatchTouchEvent()")
        // With a different layout manager, firstVisibleItem stays null and no drag ever starts.
        val manager = recyclerView.layoutManager as? LinearLayoutManager
        val firstVisibleItem = if (manager != null) manager.findFirstCompletelyVisibleItemPosition() else null
        // Dragging starts only while the list is scrolled to its top; the header then follows the finger
        when (event.action) {
            // The drag direction follows the current state: a shown header can
            // only be pushed up, a hidden one only pulled down.
            MotionEvent.ACTION_DOWN -> if (firstVisibleItem != null && firstVisibleItem == 0) {
                startTouchY = event.y
                if (headerVisible) {
                    activeUpFlag = true
                } else {
                    activeDownFlag = true
                }
            }
            // A drag still active at this point snaps to its end state over 300
            // ms, whatever distance was dragged. headerVisible settles when the animation ends.
            MotionEvent.ACTION_UP -> {
                if (activeUpFlag) {
                    activeUpFlag = false
                    val set = AnimatorSet()
                    set.playTogether(ObjectAnimator.ofFloat(headerView, "y", -headerView.height.toFloat()))
                    set.playTogether(ObjectAnimator.ofFloat(recyclerView, "y", 0.0f))
                    set.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            headerVisible = false
                        }
                    })
                    set.duration = 300
                    set.start()
                }
                if (activeDownFlag) {
                    activeDownFlag = false
                    val set = AnimatorSet()
                    set.playTogether(ObjectAnimator.ofFloat(headerView, "y", 0.0f))
                    set.playTogether(ObjectAnimator.ofFloat(recyclerView, "y", headerView.height.toFloat()))
                    set.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            headerVisible = true
                        }
                    })
                    set.duration = 300
                    set.start()
                }
            }
            // Moving against the drag direction cancels the drag for the rest of
            // the gesture, and the views stay where they are.
            MotionEvent.ACTION_MOVE -> {
                val diff = event.y - startTouchY
                if (activeDownFlag) {
                    if (diff < 0) {
                        activeDownFlag = false
                    }
                    if (diff > 0) {
                        // Example with a 200 px header: diff 50 puts the header at y -150 and the
                        // list at 50; diff 300 is clamped to 200, leaving the header at 0 and the
                        // list at 200.
                        val currentY = kotlin.math.min(diff, headerView.height.toFloat())
                        headerView.y = currentY - headerView.height
                        recyclerView.y = currentY
                        headerVisible = true
                    }
                }
                if (activeUpFlag) {
                    if (diff > 0) {
                        activeUpFlag = false
                    }
                    if (diff < 0) {
                        // Mirror of the pull-down case: with a 200 px header, diff -80 puts the
                        // header at -80 and the list at 120; any diff below -200 stops at header
                        // -200 and list 0.
                        val currentY = kotlin.math.max(diff, -headerView.height.toFloat())
                        headerView.y = currentY
                        recyclerView.y = currentY + headerView.height
                        headerVisible = false
                    }
                }
            }
        }
        // Past the initialization check the event is passed on in every case, so the list still
        // scrolls and gets taps during a drag.
        return super.dispatchTouchEvent(event)
    }
}
