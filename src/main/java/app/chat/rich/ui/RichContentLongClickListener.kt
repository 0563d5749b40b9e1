/*
 * Forwards a long press on a rich message to the event hub as a UI long-click event that carries
 * the pressed view and the message dto. It returns true to consume the press.
 */
package app.chat.rich.ui

import android.view.View
import app.chathistory.ChatHistoryItemBase
import app.core.AppRuntime
import com.linecorp.linelite.app.main.chat.rich.RichMessageLayout
import com.linecorp.linelite.app.module.base.eventhub.EventHub

class RichContentLongClickListener(private val messageLayout: RichMessageLayout) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        AppRuntime.eventHub.dispatch(EventHub.Category.UI, EventHub.Type.UI_msg_longclick, ChatHistoryItemBase(v, messageLayout.dto))
        return true
    }
}
