/*
 * Callback that posts an ActivityFinisher for its fragment's activity to the main thread with a
 * delay of 300.
 */
package com.linecorp.linelite.ui.android.voip

import com.linecorp.linelite.ui.android.common.ActivityFinisher
import app.ui.bitmap.UiUtil as UIUtil

internal class GroupCallScreenFragmentFinishRun(internal val fragment: GroupCallScreenFragment) : () -> Unit {
    override fun invoke() {
        // The activity is read when invoke runs, not when the delayed task fires.
        UIUtil.runOnMainThreadDelayed(ActivityFinisher(fragment.getActivity()), 300L)
    }
}
