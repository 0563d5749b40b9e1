/*
 * Pairs the view model store's listener list with its own event bus, so each added listener also
 * receives the events posted on that bus.
 */
package app.chat.attachment

import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import org.greenrobot.eventbus.EventBus

class ChatMembersPresenter : ViewModelStore() {

    val eventBus = EventBus()

    override fun addListener(view: ViewModelListener) {
        super.addListener(view)
        eventBus.registerListenerIfAbsent(view)
    }

    override fun removeListener(view: ViewModelListener) {
        super.removeListener(view)
        // Unregistered in step with removal, so a removed listener stops getting bus events.
        eventBus.unregister(view)
    }
}
