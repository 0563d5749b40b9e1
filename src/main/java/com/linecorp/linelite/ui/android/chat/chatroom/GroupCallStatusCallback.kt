/*
 * Given a fetched group call, it requests audio and phone permissions for AUDIO media mode, or
 * call and camera permissions for VIDEO, and runs the matching starter. The starter reads this
 * callback's context and its internal groupCallView. Any other mode does nothing.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import android.content.Context
import com.linecorp.linelite.app.module.base.util.ErrorDialogController
import com.linecorp.linelite.ui.android.common.PermissionManager
import app.rpc.result.GroupCall
import app.rpc.result.MediaMode as MediaType2

class GroupCallStatusCallback internal constructor(
        internal val groupCallView: ChatRoomGroupCallStatusView,
        context: Context
) : ErrorDialogController(context) {

    override fun onResult(`object`: Any?) {
        val call : GroupCall = `object` as GroupCall
        val mediaType = call.mediaMode
        if (mediaType == MediaType2.AUDIO) {
            PermissionManager.requestAudioAndPhoneGranted(context, GroupCallAudioStarter(this))
        } else if (mediaType == MediaType2.VIDEO) {
            PermissionManager.requestCallAndCamera(context, GroupCallVideoStarter(this))
        }
    }

}
