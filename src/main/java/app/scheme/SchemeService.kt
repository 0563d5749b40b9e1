/*
 * Dispatches a scheme string to the first registered processor whose pattern finds a match in it.
 */
package app.scheme

import android.content.Context

import com.linecorp.linelite.app.module.base.log.LOG

import app.notify.base.SchemeDispatcher

class SchemeService : SchemeDispatcher {
    /**
     * List order is priority: dispatch stops at the first processor that both matches and yields a
     * parsed uri.
     */
    val processors = ArrayList<SchemeProcessor>().apply {
        add(AuSchemeProcessor())
        add(NvSchemeProcessor())
        add(MeetingSchemeProcessor())
        add(NewChatSchemeProcessor())
    }

    override fun dispatch(context: Context, uriStr: String, expire: Long?): Boolean {
        for (processor in processors) {
            if (processor.pattern.matcher(uriStr).find()) {
                val target = SchemeInfo(uriStr)
                LOG.debugFormat("LineSchemeService", "process() $target")
                // If parsing yields no uri, the loop moves on to later processors; false means no
                // processor took the string.
                if (target.uri != null) {
                    processor.process(context, target, expire)
                    return true
                }
            }
        }
        return false
    }

    /** Opens an app scheme URI with no expiry; false when no processor handles it. */
    fun openSchemeUri(context: Context, uri: String): Boolean = dispatch(context, uri, null)
}
