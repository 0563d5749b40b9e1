/*
 * Animator listener that hides menu.menuContainer through UIUtil.hideViews as soon as the menu
 * animation ends.
 */
package com.linecorp.linelite.ui.android.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import app.ui.bitmap.UiUtil as UIUtil

class MenuAnimationEndListener(private val menu: LiteMainMenu) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        UIUtil.hideViews(menu.menuContainer)
    }
}
