package app.ui.listitem

import android.view.View
import com.linecorp.linelite.app.module.voip.CallType

/**
 * Code 2 is the video button and asks for a video call; the voice button (1) and the row itself
 * (0) ask for a voice call. The contact is read from the item at click time.
 */
class StartFreeCallClickListener(private val code: Int, private val item: StartFreeCallItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.eventBus.post(FreeCallButtonEvent(item.mid, if (code == 2) CallType.VIDEO else CallType.AUDIO))
    }
}
