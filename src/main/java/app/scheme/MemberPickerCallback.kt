/*
 * Supplies the member picker with its title, selection limit and result handling for starting a
 * chat. If one member is picked, that chat opens directly. If several are picked, they go to
 * GetRoomMidTask, which runs on the ChatListViewModel lock, and its result names the room to open.
 */
package app.scheme

import android.content.Context

import com.linecorp.linelite.app.module.base.util.LoadingResultListener
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity

import app.callback.PickerLauncher.PickerCallback
import app.chat.api.formatResource
import app.chat.api.isErrorCode
import app.rpc.result.ErrorCode
import app.server.config.ServerConfigLimits
import app.ui.bitmap.UiUtil
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.ChatListViewModel
import app.viewmodel.task.GetRoomMidTask

class MemberPickerCallback(private val context: Context) : PickerCallback {

    /**
     * The title is resource 302 formatted with maxGroupSize - 1; with a maxGroupSize of 500 the
     * number shown is 499.
     */
    override fun getTitle(): String = formatResource(302, (ServerConfigLimits.maxGroupSize - 1))

    /**
     * The same limit, maxGroupSize minus one.
     */
    override fun getLimit(): Int = ServerConfigLimits.maxGroupSize - 1

    override fun getSelected(): ArrayList<String>? = null

    override fun onPicked(mids: ArrayList<String>) {
        // An empty list matches neither branch and does nothing.
        if (mids.size == 1) {
            ChatRoomActivity.start(context, mids[0])
        } else if (mids.size > 1) {
            // The same object serves as both listeners given to GetRoomMidTask; its success result
            // becomes the chat id through toString.
            val loadingResultListener = object : LoadingResultListener(context) {
                override fun onSuccess(result: Any) {
                    ChatRoomActivity.start(context, result.toString())
                }

                override fun onException(ex: Throwable) {
                    // An INVALID_LENGTH error shows the same limit text as the title; any other
                    // error gets the generic exception dialog.
                    if (isErrorCode(ex, ErrorCode.INVALID_LENGTH)) {
                        UiUtil.informDialog(context, formatResource(302, ServerConfigLimits.maxGroupSize - 1))
                    } else {
                        UiUtil.showExceptionDialog(context, ex, null)
                    }
                }
            }
            ViewModelRegistry.instance.getViewModel(ChatListViewModel::class.java).lock.execute(GetRoomMidTask(mids, loadingResultListener, loadingResultListener))
        }
    }
}
