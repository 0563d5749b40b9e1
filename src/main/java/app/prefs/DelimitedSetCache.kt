/*
 * Keeps a delimiter-joined string setting as an insertion-ordered set that is loaded once and
 * written back whole after each removal.
 */
package app.prefs

import app.util.StringUtil

class DelimitedSetCache(private val lss: StringSetting, private val delimiter: String) {

    private lateinit var cache: MutableSet<String>

    fun load() {
        if (!::cache.isInitialized) {
            val stored = lss.value
            // An empty stored string gives an empty set, not a set holding one empty entry.
            cache = if (StringUtil.isEmpty(stored)) {
                LinkedHashSet()
            } else {
                stored.split(delimiter).toCollection(LinkedHashSet())
            }
        }
    }

    fun removeValues(vararg values: String) {
        synchronized(this) {
            load()
            cache.removeAll(values)
            save()
        }
    }

    fun save() {
        if (cache.isEmpty()) {
            lss.value = ""
        } else {
            lss.value = cache.joinToString(delimiter)
        }
    }
}
