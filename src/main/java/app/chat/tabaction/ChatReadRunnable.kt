/*
 * Queues a ChatRemoveTask for one chat on the chat list view model's lock executor, with one
 * LoadingErrorListener tied to the fragment's activity in both listener slots; success refreshes
 * the chat list.
 */
package app.chat.tabaction

import app.util.LoadingErrorListener
import app.viewmodel.task.ChatRemoveTask
import com.linecorp.linelite.ui.android.chat.chatlist.LiteMainFragment

class ChatReadRunnable(val fragment: LiteMainFragment, val chatId: String) : Runnable {

    override fun run() {
        val chatController = fragment.chatListViewModel
        val listener = object : LoadingErrorListener(fragment.activity) {
            override fun onSuccess(value: Any?) {
                fragment.refreshChatList()
            }

        }
        chatController.lock.execute(ChatRemoveTask(chatId, listener, listener))
    }
}
