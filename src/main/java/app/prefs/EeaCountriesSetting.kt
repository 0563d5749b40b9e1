/*
 * Exposes a space-separated string setting as a set of country codes, rebuilt from the stored text
 * on every read.
 */
package app.prefs

import com.linecorp.linelite.app.module.base.log.LOG
import app.util.StringUtil

class EeaCountriesSetting(private val lss: StringSetting) {

    private val delimiter = " "

    var countries: Set<String>
        get() {
            val list = StringUtil.splitString(lss.value, delimiter).toList()
            return HashSet<String>(list)
        }
        set(countries) {
            // The codes are joined with single spaces in the set's iteration order, and the result
            // is logged at debug level.
            val s = StringUtil.joinArray(
                    countries.toTypedArray(),
                    delimiter)
            LOG.log(LOG.LEVEL.DEBUG, "updated EEA Countries() $s")
            lss.value = s
        }

    /** The stored country codes, upper-case ISO. */
    fun get(): Set<String> = countries
}
