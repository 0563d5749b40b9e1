/*
 * Loads localized UI strings from a bundled asset into an indexed list and serves them by numeric
 * key. loadMessages picks the most specific asset for the system locale and splits it on zero
 * bytes. It records the locale so that later calls skip reloading until the locale changes. The
 * lookup functions all delegate to getMessage.
 */
package app.res

import app.chat.api.closeQuietly
import app.core.AppRuntime
import com.linecorp.linelite.app.module.base.log.LOG
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

object Localization {
    @JvmField
    val messages: ArrayList<String> = ArrayList<String>(686)
    @JvmField
    var locale: Locale? = null

    @JvmStatic
    fun getMessage(xltKey: Int): String {
        return try {
            // An index out of range, including any lookup before loading, gives a placeholder such
            // as "XLT Missing #42" instead of throwing.
            messages[xltKey]
        } catch (e: IndexOutOfBoundsException) {
            ("XLT Missing #" + xltKey)
        }
    }

    /** Same as getMessage, under the name most screens call. */
    @JvmStatic
    fun getString(xltKey: Int): String = getMessage(xltKey)

    @JvmStatic
    fun get(xltKey: Int): String = getMessage(xltKey)

    @JvmStatic
    fun message(xltKey: Int): String = getMessage(xltKey)

    fun currentLocale(): Locale {
        return AppRuntime.deviceInfoProvider.currentSystemLocale
    }

    fun loadMessages() {
        // The list is cleared before reloading, so a failure below leaves it empty or only partly
        // filled without updating locale.
        if (locale == currentLocale() && !messages.isEmpty()) {
            return
        }

        messages.clear()

        // load messages
        var resourceStream: InputStream? = null
        
        val locale = currentLocale()
        val lang = locale.language

        // most specific resource first, plain "msgs" as the fallback
        val potentialUris = mutableListOf<String>()
        if (lang in setOf("zh", "es", "pt")) {
            // Only these three languages try a country-specific asset first: zh with country TW
            // tries msgs_zh_TW, then msgs_zh, then msgs.
            potentialUris.add("msgs_${lang}_${locale.country.uppercase(Locale.getDefault())}")
        }
        potentialUris.add("msgs_${locale.language}")
        potentialUris.add("msgs")

        for (fileName in potentialUris) {
            try {
                resourceStream = AppRuntime.resourceOpener.openAsset(fileName)
            } catch (e: IOException) {
                // Ignore
            }
            // The first asset that opens is used, and the rest are not tried.
            if (resourceStream != null) {
                LOG.infoFormat("XLT", "resource=$fileName")
                break
            }
        }

        if (resourceStream == null) {
            LOG.err("resourceStream is null")
            return
        }

        // messages are separated by zero bytes
        val buffer = ByteArrayOutputStream(4096)
        try {
            var b: Int
            // Each zero byte ends one message, so a final message with no zero byte after it stays
            // in the buffer and is dropped.
            while (resourceStream.read().also { b = it } != -1) {
                if (b == 0) {
                    val bytes = buffer.toByteArray()
                    val string = String(bytes, Charsets.UTF_8)
                    messages.add(string)
                    buffer.reset()
                } else {
                    buffer.write(b)
                }
            }

            // locale is set only after a full read, and the early-return check at the top relies
            // on it.
            this.locale = currentLocale()
        } catch (e: IOException) {
            LOG.logFullException(e, "")
        } finally {
            resourceStream.closeQuietly()
            buffer.closeQuietly()
        }
    }
}
