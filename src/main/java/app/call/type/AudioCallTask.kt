/*
 * A named task that asks for audio and phone permissions and gives the permission tool a Runnable
 * that sends an audio call to groupId. run itself sends nothing.
 */
package app.call.type

import android.content.Context
import app.util.NamedRunnable
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.app.module.voip.CallUtil
import com.linecorp.linelite.ui.android.common.LitePermissionTool

internal class AudioCallTask(
    private val context: Context,
    private val groupId: String,
    name: String
) : NamedRunnable(name) {

    override fun run() {
        LitePermissionTool.requestAudioAndPhone(context, Runnable {
            CallUtil.sendCall(context, groupId, CallType.AUDIO, true)
        })
    }
}
