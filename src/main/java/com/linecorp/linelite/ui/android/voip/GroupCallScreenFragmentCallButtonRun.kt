package com.linecorp.linelite.ui.android.voip

internal class GroupCallScreenFragmentCallButtonRun(internal val fragment: GroupCallScreenFragment) : () -> Unit {
    /**
     * Enables video, then shows the video layout after the audio view has animated out.
     */
    override fun invoke() {
        fragment.callSession.enableVideo()
        fragment.audioView.animateOut(GroupCallScreenFragmentCallButtonNestedRun(this))
    }
}
