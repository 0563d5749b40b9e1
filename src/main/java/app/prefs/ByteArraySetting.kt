package app.prefs

import app.util.StringUtil
import com.linecorp.linelite.app.module.base.log.LOG

class ByteArraySetting(private val lss: StringSetting) {

    /** The string setting that holds the bytes as hex; writers store through it. */
    @JvmField
    val pref: StringSetting = lss

    /**
     * An empty setting and an unparsable hex string both give null. A parse failure is also
     * logged.
     */
    fun readBytes(): ByteArray? {
        try {
            if (lss.value.isEmpty()) {
                return null
            }
            return StringUtil.hexToByteArray(lss.value)
        } catch (e: Exception) {
            LOG.logFullException(e, "")
        }
        return null
    }

}
