/*
 * Builds the CommonActionBar for a given Activity.
 */
package com.linecorp.linelite.ui.android.common

import android.app.Activity
import app.main.menu.CommonActionBar

interface WidgetFactory {
    fun createWidget(activity: Activity): CommonActionBar
}
