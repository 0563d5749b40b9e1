/*
 * A button that picks one of two background selectors during construction, based on whether night
 * mode is on; this class sets its background nowhere else.
 */
package com.linecorp.linelite.ui.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.setting.ScreenNightMode

@SuppressLint("AppCompatCustomView")
class MeetingSubButton(context: Context, set: AttributeSet?) : Button(context, set) {

    init {
        // The mode is read once per instance, so a button that already exists keeps its background
        // if night mode changes.
        if (ScreenNightMode.isNightMode()) {
            setBackgroundResource(R.drawable.selector_url_group_call_sub_button_bg_night)
        } else {
            setBackgroundResource(R.drawable.selector_url_group_call_sub_button_bg)
        }
    }
}
