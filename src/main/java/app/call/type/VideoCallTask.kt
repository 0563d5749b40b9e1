/*
 * A named task that asks for audio, phone and camera permissions and gives the permission tool a
 * Runnable that sends a video call to groupId.
 */
package app.call.type

import android.content.Context
import app.util.NamedRunnable
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.app.module.voip.CallUtil
import com.linecorp.linelite.ui.android.common.LitePermissionTool

internal class VideoCallTask(
    private val context: Context,
    private val groupId: String,
    name: String
) : NamedRunnable(name) {

    override fun run() {
        LitePermissionTool.requestAudioPhoneCamera(context, Runnable {
            CallUtil.sendCall(context, groupId, CallType.VIDEO, true)
        })
    }
}
