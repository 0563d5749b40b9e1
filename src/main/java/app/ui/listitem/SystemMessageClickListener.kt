/*
 * On any click of the view it is attached to, posts a SearchChatItemClickEvent with the owner's
 * chatId to the owner's event bus.
 */
package app.ui.listitem

import android.view.View

class SystemMessageClickListener(val owner: SearchChatItem) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.eventBus.post(SearchChatItemClickEvent(owner.chatId))
    }
}
