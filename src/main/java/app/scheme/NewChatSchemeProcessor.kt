/*
 * Handles the newchat link by opening the member picker with a MemberPickerCallback, so the
 * members picked decide which chat opens.
 */
package app.scheme

import android.content.Context

import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.common.PickerActivity

import app.callback.PickerLauncher

import java.util.regex.Pattern

class NewChatSchemeProcessor : SchemeProcessor {
    /**
     * No path is required, and find also accepts longer hosts such as newchatx, which then fail
     * the host check below.
     */
    override val pattern: Pattern = Pattern.compile("((https:\\/\\/line(-beta)?\\.me\\/R\\/)|(lineb?:\\/\\/))newchat")

    override fun process(context: Context, schemeInfo: SchemeInfo, expire: Long?) {
        LOG.debug { "XXX [LineEtcSchemeProcessor] $schemeInfo" }

        if (schemeInfo.host == "newchat") {
            val memberPickerCallback = MemberPickerCallback(context)
            // The callback is stored on the shared launcher before the activity starts, so it is
            // already in place when the picker opens.
            PickerLauncher.instance.callback = memberPickerCallback
            context.startActivity(PickerActivity.createIntent(context, 403))
        }

    }
}
