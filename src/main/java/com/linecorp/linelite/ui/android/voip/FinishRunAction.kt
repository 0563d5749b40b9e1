/*
 * When invoked, captures the fragment's current activity and schedules an ActivityFinisher for it
 * on the main thread after a delay.
 */
package com.linecorp.linelite.ui.android.voip

import com.linecorp.linelite.ui.android.common.ActivityFinisher
import app.ui.bitmap.UiUtil as UIUtil

internal class FinishRunAction(
        private val fragment: FreeCallScreenFragment
) : Function0<Unit> {

    override fun invoke() {
        UIUtil.runOnMainThreadDelayed(
                ActivityFinisher(fragment.activity), 300)
    }

}
