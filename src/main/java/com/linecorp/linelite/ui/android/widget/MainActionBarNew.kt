/*
 * Builds the main action bar from its layout and decides once, at construction, whether the logo
 * or the debug network status view is shown. onClickMenu and onClickSearch turn taps into
 * ButtonEvent posts on eventBus. The owner must assign eventBus for those posts to reach anyone;
 * while it is null, taps are dropped without error.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.linecorp.linelite.R

import constant.LiteColor

import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.main.menu.HamburgerLongClickListener
import app.ui.bitmap.UiUtil
import app.core.AppRuntime
import app.chat.api.injectViewIds
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.tabs.DevSettings

import org.greenrobot.eventbus.EventBus

class MainActionBarNew(context: Context) : FrameLayout(context) {

    var eventBus: EventBus? = null

    @FieldViewId(R.id.iv_logo) lateinit var ivLogo: ImageView
    @FieldViewId(R.id.tv_title) lateinit var tvTitle: TextView
    @FieldViewId(R.id.layout_actionbar_menu) lateinit var layoutMenu: LinearLayout
    @FieldViewId(R.id.menu_search) lateinit var menuSearch: ActionBarMenuView
    @FieldViewId(R.id.network_status_view) lateinit var networkStatusView: NetworkStatusDebugView

    /**
     * Subscribers of eventBus receive these constants themselves as the event objects.
     */
    enum class ButtonEvent { MENU, SEARCH }

    init {
        LayoutInflater.from(context).inflate(R.layout.actionbar_main, this)
        // The lateinit view fields are first read right after these calls, and nothing else in
        // this class assigns them, so the calls must stay ahead of any field access or it throws
        // UninitializedPropertyAccessException.
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)

        menuSearch.ivIcon.setImageResource(R.drawable.bottom_ic_search)

        // The debug network status view takes the logo's place when enabled
        if (DevSettings.enableNetworkStatusView.get()) {
            UiUtil.showAll(networkStatusView)
            UiUtil.hideAll(ivLogo)
        } else {
            UiUtil.showAll(ivLogo)
            // The logo is tinted only on this branch, so a logo hidden by the debug flag keeps its
            // layout colouring.
            LiteColor.MAIN_CI.apply(AppRuntime.isAccountVerified(), ivLogo)
            UiUtil.hideAll(networkStatusView)
        }

        if (DevSettings.developerDebug.get()) {
            // The long-click handler is attached only in developer debug mode, so release users
            // get plain clicks on the logo.
            ivLogo.setOnLongClickListener(HamburgerLongClickListener(this))
        }
    }

    @MethodViewIds(R.id.iv_logo)
    fun onClickMenu() {
        eventBus?.post(ButtonEvent.MENU)
    }

    @MethodViewIds(R.id.menu_search)
    fun onClickSearch() {
        eventBus?.post(ButtonEvent.SEARCH)
    }
}
