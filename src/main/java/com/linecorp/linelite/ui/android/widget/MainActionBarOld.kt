/*
 * Builds the older action bar, creating six menu icons in code, and posts a ButtonEvent for each
 * tap on eventBus. Badge and visibility state for the icons is re-read from BadgeService,
 * DevSettings and TodayUtil each time updateBadges runs: once at construction and again on each
 * BadgeService.Event. While attached, the view is subscribed to BadgeService.eventBus, and the app
 * event hub is given BadgeService.badgeListener. On detach the view unsubscribes, and the hub
 * listener is removed only when no other badge subscriber remains.
 */
package com.linecorp.linelite.ui.android.widget

import org.greenrobot.eventbus.ThreadMode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.BadgeService
import com.linecorp.linelite.ui.android.registerListenerIfAbsent

import constant.LiteColor

import app.annotations.FieldViewId
import app.ui.bitmap.UiUtil
import app.core.AppRuntime
import app.chat.api.injectViewIds
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.timeline.TodayUtil
import app.chat.tabs.DevSettings
import app.main.menu.ActionBarLongClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActionBarOld(context: Context) : FrameLayout(context), View.OnClickListener {

    /**
     * Set by the owner; while null, onClick posts nothing.
     */
    var eventBus: EventBus? = null

    @FieldViewId(R.id.iv_actionbar_logo) lateinit var ivLogo: ImageView
    @FieldViewId(R.id.tv_actionbar_title) lateinit var tvTitle: TextView
    @FieldViewId(R.id.actionbar_divider) lateinit var divider: View
    @FieldViewId(R.id.layout_actionbar_menu) lateinit var layoutMenu: LinearLayout

    enum class ButtonEvent { FRIEND_LIST, ADD_FRIEND, SETTINGS, TODAY, TIMELINE, JOBS }

    /**
     * These are created in init rather than injected from the layout, so they stay usable even
     * when no view id matches them.
     */
    lateinit var menuSetting: ActionBarMenuView
    lateinit var menuAddFriends: ActionBarMenuView
    lateinit var menuFriendsList: ActionBarMenuView
    lateinit var menuTimeline: ActionBarMenuView
    lateinit var menuToday: ActionBarMenuView
    lateinit var menuJobs: ActionBarMenuView

    init {
        LayoutInflater.from(context).inflate(R.layout.actionbar_common, this)
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)

        ivLogo.setImageResource(R.drawable.notab_top_ic_logo)
        LiteColor.MAIN_CI.apply(AppRuntime.isAccountVerified(), ivLogo)
        UiUtil.showAll(ivLogo)

        menuSetting = ActionBarMenuView(context)
        menuAddFriends = ActionBarMenuView(context)
        menuFriendsList = ActionBarMenuView(context)
        menuTimeline = ActionBarMenuView(context)
        menuToday = ActionBarMenuView(context)
        menuJobs = ActionBarMenuView(context)

        menuSetting.ivIcon.setImageResource(R.drawable.notab_top_ic_setting)
        menuAddFriends.ivIcon.setImageResource(R.drawable.notab_top_ic_addfriends)
        menuFriendsList.ivIcon.setImageResource(R.drawable.notab_top_ic_friendslist)
        menuTimeline.ivIcon.setImageResource(R.drawable.notab_top_ic_timeline)
        menuToday.ivIcon.setImageResource(R.drawable.notab_top_ic_today)
        menuJobs.ivIcon.setImageResource(R.drawable.notab_top_ic_jobs)

        // Children are added in this order, so menuJobs is the first child of layoutMenu and
        // menuSetting the last.
        layoutMenu.addView(menuJobs)
        layoutMenu.addView(menuToday)
        layoutMenu.addView(menuTimeline)
        layoutMenu.addView(menuFriendsList)
        layoutMenu.addView(menuAddFriends)
        layoutMenu.addView(menuSetting)

        // This view is the single listener for all six icons, and onClick tells them apart by
        // identity.
        UiUtil.setClickListeners(this, menuSetting, menuAddFriends, menuFriendsList, menuTimeline, menuToday, menuJobs)

        // Runs once here so the initial badge state is correct before any BadgeService.Event
        // arrives.
        updateBadges()

        if (DevSettings.developerDebug.get()) {
            ivLogo.setOnLongClickListener(ActionBarLongClickListener(this))
        }
    }

    /**
     * Reads the current flags every call and holds no state of its own, so it is safe to call
     * repeatedly. Friends and add-friends icons are always shown, with only their badge toggled.
     * Timeline, today and jobs icons are shown or hidden wholesale, and their badge is set only
     * when shown.
     */
    fun updateBadges() {
        menuFriendsList.ivBadge.visibility = if (BadgeService.hasFriendsBadge) View.VISIBLE else View.GONE
        menuAddFriends.ivBadge.visibility = if (BadgeService.hasAddFriendsBadge) View.VISIBLE else View.GONE

        if (DevSettings.enableMainTimelineMenu.get()) {
            UiUtil.showAll(menuTimeline)
            menuTimeline.ivBadge.visibility = if (BadgeService.hasTimelineBadge) View.VISIBLE else View.GONE
        } else {
            UiUtil.hideAll(menuTimeline)
        }

        if (TodayUtil.isTodayMenuEnabled()) {
            UiUtil.showAll(menuToday)
            menuToday.ivBadge.visibility = if (BadgeService.hasTodayBadge) View.VISIBLE else View.GONE
        } else {
            UiUtil.hideAll(menuToday)
        }

        if (DevSettings.enableIabJobs.get()) {
            UiUtil.showAll(menuJobs)
            // The jobs icon never shows a badge, even when enabled.
            menuJobs.ivBadge.visibility = View.GONE
        } else {
            UiUtil.hideAll(menuJobs)
        }
    }

    /**
     * Hooks BadgeService.badgeListener to the talk-op-process-end event and subscribes this view
     * to BadgeService.eventBus, so that onEvent calls updateBadges while the bar is on screen.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppRuntime.eventHub.register(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, BadgeService.badgeListener)
        registerListenerIfAbsent(BadgeService.eventBus, this)
    }

    /**
     * This view must unregister before the subscriber check. Checked in the other order, the view
     * itself would still count as a subscriber, and the hub listener would never be removed.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val serviceEventBus = BadgeService.eventBus
        serviceEventBus.unregister(this)
        // The event hub listener is only dropped once nothing subscribes to badge events anymore
        var listenerPresent = false
        // For example, with two bars attached, detaching one still finds the other subscribed, so
        // the shared listener stays registered. Detaching the last one removes it.
        if (serviceEventBus.hasSubscriberForEvent(BadgeService.Event::class.java)) {
            listenerPresent = true
        }
        if (!listenerPresent) {
            AppRuntime.eventHub.unregister(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, BadgeService.badgeListener)
        }
    }

    /**
     * Clicks from any other view, including a null view, match no branch and post nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            menuSetting -> eventBus?.post(ButtonEvent.SETTINGS)
            menuAddFriends -> eventBus?.post(ButtonEvent.ADD_FRIEND)
            menuFriendsList -> eventBus?.post(ButtonEvent.FRIEND_LIST)
            menuTimeline -> eventBus?.post(ButtonEvent.TIMELINE)
            menuToday -> eventBus?.post(ButtonEvent.TODAY)
            menuJobs -> eventBus?.post(ButtonEvent.JOBS)
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, which updateBadges needs
     * because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BadgeService.Event) {
        updateBadges()
    }
}
