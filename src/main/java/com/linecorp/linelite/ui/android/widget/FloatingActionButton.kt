/*
 * A FrameLayout that builds a floating action menu: tapping the main button fans three action
 * buttons upward and a developer button leftward over a fading backdrop, and tapping an action
 * posts a ButtonEvent to the attached EventBus and folds the menu back. Every click goes through
 * onClick, which keeps menuExpanded and the backdrop's clickability in step, so the backdrop only
 * catches taps while the menu is open. Open positions are computed from btnMore's current x, y and
 * size at click time. Closing returns each secondary button to btnMore's position with zero alpha.
 */
package com.linecorp.linelite.ui.android.widget

import org.greenrobot.eventbus.EventBus
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.api.singletonListOf
import app.chat.tabs.DevSetting
import app.server.config.ServerConfigLimits
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import constant.LiteThemeButton
import constant.LiteThemeColor

class FloatingActionButton : FrameLayout, View.OnClickListener {

    /**
     * The lateinit view fields are read right after the injection calls, so they must be assigned
     * by then or Kotlin throws UninitializedPropertyAccessException.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_main_action_button, this, true)
        injectViewIds(this)
        injectClickListeners(this)
        injectViewIdArrays(this)

        // All interactive views, the backdrop included, share this single listener, and onClick
        // tells them apart by comparing the clicked view with each field.
        for (clickableTarget in arrayOf(dimArea, btnMore, btnStartChat, btnStartCall, btnStartUrlCall, btnDev)) {
            clickableTarget.setOnClickListener(this)
        }
        // The backdrop starts non-clickable because the menu starts collapsed.
        dimArea.isClickable = false
        LiteThemeColor.FG1.apply(
                btnStartChat, btnStartCall, btnStartUrlCall, btnDev)
        LiteThemeButton.FAB.apply(
                btnStartChat, btnStartCall, btnStartUrlCall, btnDev)
        LiteThemeButton.FAB_MAIN.apply(
                btnMore)
    }

    enum class ButtonEvent {
        CHAT,
        CALL,
        URL_CALL,
        SHOW_DEBUG_VIEW,
        HIDE_DEBUG_VIEW
    }

    /**
     * Optional receiver for ButtonEvent posts; while it is null, action taps still collapse the
     * menu but nothing is posted.
     */
    var eventBus: EventBus? = null
    /**
     * Set by an expanding tap on btnMore and cleared by collapseMenu; it decides whether the next
     * btnMore tap opens or closes the menu.
     */
    var menuExpanded = false
    /**
     * Animation lengths in milliseconds; opening runs twice as long as closing.
     */
    val SHOW_ANI_DURATION = 240L
    val HIDE_ANI_DURATION = 120L

    fun collapseMenu(animate: Boolean) {
        // State is reset at once, whichever visual branch runs below.
        menuExpanded = false
        dimArea.isClickable = false

        // A true argument snaps the views straight to their collapsed values, as after an action
        // tap; false tweens them to the same values over HIDE_ANI_DURATION, as after a backdrop or
        // btnMore tap.
        if (animate) {
            btnMore.rotation = 0f
            dimArea.alpha = 0f
            // The vertical actions go back to btnMore's y, so they sit hidden on top of it.
            val aniVector = arrayOf(btnStartChat, btnStartCall, btnStartUrlCall)
            for (button in aniVector) {
                button.alpha = 0f
                button.y = btnMore.y
            }
            // The developer button fans out horizontally, so only its x is reset.
            val devButton = singletonListOf(btnDev)
            for (button in devButton) {
                button.alpha = 0f
                button.x = btnMore.x
            }

        } else {
            ObjectAnimator.ofFloat(btnMore, "rotation", 0f).apply {
                duration = HIDE_ANI_DURATION; start()
            }
            ObjectAnimator.ofFloat(dimArea, "alpha", 0f).apply {
                duration = HIDE_ANI_DURATION; start()
            }
            val aniVector = arrayOf(btnStartChat, btnStartCall, btnStartUrlCall)
            for (button in aniVector) {
                // Alpha and y change together in one animator per button.
                val aniArguments = arrayOf(
                        PropertyValuesHolder.ofFloat("alpha", 0f),
                        PropertyValuesHolder.ofFloat("y", btnMore.y)
                )
                ObjectAnimator.ofPropertyValuesHolder(button, *aniArguments).apply {
                    duration = HIDE_ANI_DURATION; start()
                }
            }
            val devButton = singletonListOf(btnDev)
            for (button in devButton) {
                val aniArguments = arrayOf(
                        PropertyValuesHolder.ofFloat("alpha", 0f),
                        PropertyValuesHolder.ofFloat("x", btnMore.x)
                )
                ObjectAnimator.ofPropertyValuesHolder(button, *aniArguments).apply {
                    duration = HIDE_ANI_DURATION; start()
                }
            }
        }
    }

    @FieldViewId(R.id.dim_area)
    lateinit var dimArea: View

    @FieldViewId(R.id.btn_more)
    lateinit var btnMore: ImageButton

    @FieldViewId(R.id.btn_start_chat)
    lateinit var btnStartChat: ImageButton

    @FieldViewId(R.id.btn_start_call)
    lateinit var btnStartCall: ImageButton

    @FieldViewId(R.id.btn_start_url_call)
    lateinit var btnStartUrlCall: ImageButton

    @FieldViewId(R.id.btn_dev)
    lateinit var btnDev: ImageButton

    /**
     * A null or unrelated view matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v) {
            dimArea -> collapseMenu(false)
            btnMore -> {
                if (menuExpanded) {
                    collapseMenu(false)
                } else {

                    // The URL call action is offered when the developer override is set or the
                    // server config flag is true; a missing config value counts as false.
                    val isGroupCallEnabled = DevSetting.FORCE_ENABLE_LINE_MEETING.get() || (ServerConfigLimits.configStore.getConfigurationBoolean("function.groupcall.meeting") ?: false)

                    if (isGroupCallEnabled) {
                        UiUtil.showAll(btnStartUrlCall)
                    } else {
                        UiUtil.hideAll(btnStartUrlCall)
                    }

                    menuExpanded = true
                    ObjectAnimator.ofFloat(btnMore, "rotation", 45f).apply {
                        duration = SHOW_ANI_DURATION; interpolator = OvershootInterpolator(); start()
                    }
                    // The backdrop fades in and becomes clickable, so a tap outside the buttons
                    // closes the menu.
                    ObjectAnimator.ofFloat(dimArea, "alpha", 1f).apply {
                        duration = SHOW_ANI_DURATION; start()
                    }
                    dimArea.isClickable = true
                    // Each action rises 1.28 button heights per slot, counting from 1: with a 100
                    // px tall btnMore at y = 800, the targets are y = 672, 544 and 416.
                    // btnStartUrlCall keeps the third slot even when it is hidden.
                    val aniVector = arrayOf(btnStartChat, btnStartCall, btnStartUrlCall)
                    var i = 1
                    for (button in aniVector) {
                        val aniArguments = arrayOf(
                                PropertyValuesHolder.ofFloat("alpha", 1f),
                                PropertyValuesHolder.ofFloat("y", btnMore.y - btnMore.height * 1.28f * i++)
                        )
                        ObjectAnimator.ofPropertyValuesHolder(button, *aniArguments).apply {
                            duration = SHOW_ANI_DURATION; interpolator = OvershootInterpolator(); start()
                        }
                    }
                    // The developer button only slides out when developer debug is on, and it goes
                    // 1.28 widths to the left, e.g. 128 px for a 100 px wide btnMore; otherwise it
                    // is left untouched.
                    if (DevSetting.DEVELOPER_DEBUG.get()) {
                        val devButton = singletonListOf(btnDev)
                        // Restarts the slot count so the single developer button takes slot 1.
                        i = 1
                        for (button in devButton) {
                            val aniArguments = arrayOf(
                                    PropertyValuesHolder.ofFloat("alpha", 1f),
                                    PropertyValuesHolder.ofFloat("x", btnMore.x - btnMore.width * 1.28f * i++)
                            )
                            ObjectAnimator.ofPropertyValuesHolder(button, *aniArguments).apply {
                                duration = SHOW_ANI_DURATION; interpolator = OvershootInterpolator(); start()
                            }
                        }
                    }
                }
            }
            btnStartChat -> {
                // Each action posts its event first and then collapses the menu.
                eventBus?.post(ButtonEvent.CHAT)
                collapseMenu(true)
            }
            btnStartCall -> {
                eventBus?.post(ButtonEvent.CALL)
                collapseMenu(true)
            }
            btnStartUrlCall -> {
                eventBus?.post(ButtonEvent.URL_CALL)
                collapseMenu(true)
            }
            btnDev -> {
                eventBus?.post(ButtonEvent.SHOW_DEBUG_VIEW)
                collapseMenu(true)
            }
        }
    }
}
