/*
 * Callback that, when run, tells the outer button callback's fragment to show the video call.
 */
package com.linecorp.linelite.ui.android.voip

internal class GroupCallScreenFragmentCallButtonNestedRun(`$outer`: GroupCallScreenFragmentCallButtonRun) : () -> Unit {

    private val `$outer`: GroupCallScreenFragmentCallButtonRun

    init {
        this.`$outer` = `$outer`
    }

    override fun invoke() {
        `$outer`.fragment.showVideoCall()
    }
}
