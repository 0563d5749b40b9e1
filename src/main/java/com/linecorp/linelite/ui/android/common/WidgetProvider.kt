/*
 * Contract for building an action bar view for a given activity.
 */
package com.linecorp.linelite.ui.android.common

import android.app.Activity
import app.main.menu.CommonActionBar as ActionBarView

interface WidgetProvider {
    fun createWidget(activity: Activity): ActionBarView
}
