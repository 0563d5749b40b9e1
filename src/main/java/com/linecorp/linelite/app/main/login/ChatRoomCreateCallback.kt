/*
 * Handles the outcome of a chat-room creation request. On success it opens ChatRoomActivity with
 * the result's string form, and on failure it shows either a size-limit message or the generic
 * error box.
 */
package com.linecorp.linelite.app.main.login

import android.content.Context
import app.chat.api.isErrorCode
import app.chat.api.formatResource
import com.linecorp.linelite.app.main.config.FeatureConfig
import com.linecorp.linelite.app.module.base.util.DialogController
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity
import app.ui.bitmap.UiUtil as UIUtil
import app.rpc.result.ErrorCode
import app.scheme.MemberPickerCallback as NewChatCallback

class ChatRoomCreateCallback(private val owner: NewChatCallback, context: Context) : DialogController(context) {
    override fun onResult(result: Any) {
        ChatRoomActivity.start(context, result.toString())
    }

    override fun onFailure(ex: Throwable) {
        // An INVALID_LENGTH error gets a message formatted with roomMaxSize - 1, the same number
        // NewChatCallback uses as its pick limit; for example, a roomMaxSize of 100 shows 99.
        if (isErrorCode(ex, ErrorCode.INVALID_LENGTH)) {
            UIUtil.showMessageBox(context, formatResource(209, FeatureConfig.roomMaxSize - 1))
        } else {
            UIUtil.showError(context, ex)
        }
    }
}
