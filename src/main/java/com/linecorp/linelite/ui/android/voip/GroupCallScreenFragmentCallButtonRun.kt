/*
 * Button callback that switches the group call to audio and video media, then hides the audio
 * view's controls.
 */
package com.linecorp.linelite.ui.android.voip

import com.linecorp.andromeda.core.session.constant.MediaType

internal class GroupCallScreenFragmentCallButtonRun(internal val fragment: GroupCallScreenFragment) : () -> Unit {
    override fun invoke() {
        fragment.callSession.herschel.setMediaType(MediaType.AUDIO_VIDEO)
        // hideControls receives the nested callback, which shows the fragment's video call.
        fragment.audioView.hideControls(GroupCallScreenFragmentCallButtonNestedRun(this))
    }
}
