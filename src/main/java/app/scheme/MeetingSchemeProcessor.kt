/*
 * Opens the group call screen for meeting links, passing the first path segment as the URL id.
 */
package app.scheme

import android.content.Context

import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.voip.UrlGroupCallScreenActivity

import java.util.regex.Pattern

class MeetingSchemeProcessor : SchemeProcessor {
    override val pattern: Pattern = Pattern.compile("((https:\\/\\/line(-beta)?\\.me\\/R\\/)|(lineb?:\\/\\/))meeting\\/[^\\s]+")

    override fun process(context: Context, schemeInfo: SchemeInfo, expire: Long?) {
        if (schemeInfo.pathSegments.isEmpty()) {
            return
        }

        LOG.debug { "XXX [LineMeetingSchemeProcessor] $schemeInfo" }

        if (schemeInfo.host == "meeting") {
            val urlId = schemeInfo.pathSegments[0]
            LOG.debug { "LineMeetingSchemeProcessor urlId=$urlId" }

            context.startActivity(UrlGroupCallScreenActivity.newIntent(context, urlId))
        }
    }
}
