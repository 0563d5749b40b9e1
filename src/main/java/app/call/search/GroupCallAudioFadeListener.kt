/*
 * When the alert fade animation ends, this listener sets the audio call view's alert layout to
 * INVISIBLE, so the alert keeps its space but is hidden.
 */
package app.call.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.ui.android.voip.GroupCallAudioView

class GroupCallAudioFadeListener(val view: GroupCallAudioView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        UiUtil.setVisibilityAll(View.INVISIBLE, view.layoutAlert)
    }

}
