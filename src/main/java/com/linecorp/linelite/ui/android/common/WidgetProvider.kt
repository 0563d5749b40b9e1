package com.linecorp.linelite.ui.android.common

import android.app.Activity
import com.linecorp.linelite.ui.android.widget.ActionBarView

/**
 * Supplies the action bar view for a given activity.
 */
interface WidgetProvider {
    fun createWidget(activity: Activity): ActionBarView
}
