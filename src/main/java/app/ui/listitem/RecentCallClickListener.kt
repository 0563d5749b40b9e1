package app.ui.listitem

import android.view.View
import com.linecorp.linelite.app.module.voip.CallType

/**
 * Code 1 is the voice button and 2 the video button; a tap on the row (0) calls back the way the
 * recent call was made.
 */
class RecentCallClickListener(private val code: Int, private val item: RecentCallItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        val video = code == 2 || (code == 0 && item.isVideo)
        item.eventBus.post(FreeCallButtonEvent(item.mid, if (video) CallType.VIDEO else CallType.AUDIO))
    }
}
