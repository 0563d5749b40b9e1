package com.linecorp.linelite.ui.android.chat.chatroom

import android.content.Context
import com.linecorp.linelite.app.module.base.util.ErrorDialogController
import com.linecorp.linelite.ui.android.common.PermissionManager
import jp.quatenex.talk.protocol.thriftv1.GroupCall
import jp.quatenex.talk.protocol.thriftv1.MediaType2

class GroupCallStatusCallback internal constructor(
        internal val groupCallView: ChatRoomGroupCallStatusView,
        context: Context
) : ErrorDialogController(context) {

    override fun onResult(`object`: Any?) {
        // Any result that is not a non-null GroupCall throws here. Media types other than AUDIO
        // and VIDEO start nothing.
        val call : GroupCall = `object` as GroupCall
        val mediaType = call.mediaType
        if (mediaType == MediaType2.AUDIO) {
            PermissionManager.requestAudioAndPhoneGranted(context, GroupCallAudioStarter(this))
        } else if (mediaType == MediaType2.VIDEO) {
            PermissionManager.requestCallAndCamera(context, GroupCallVideoStarter(this))
        }
    }

}
