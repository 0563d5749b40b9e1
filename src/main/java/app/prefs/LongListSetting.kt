package app.prefs

import org.json.JSONTokener
import org.json.JSONArray
import com.linecorp.linelite.app.module.base.log.LOG

/**
 * localStorage上の実際のデータ形
 * [1, 2, 3]...
 */
class LongListSetting(private val lss: StringSetting) {

    var ids: ArrayList<Long>?
        get() {
            try {
                val j = lss.value

                return ArrayList<Long>().apply {
                    val array = JSONArray(JSONTokener(j))
                    for (index in 0 until array.length()) {
                        array.get(index)
                        add(array.getLong(index).toLong())
                    }
                }
            } catch (e: Exception) {
                LOG.logExceptionBrief(e, "")
                return null
            }
        }
        set(ids) {
            // Null leaves the stored value as it was.
            ids ?: return

            val j = JSONArray()

            ids.forEach { id ->
                j.put(id)
            }

            lss.value = j.toString()
        }

    /** The stored ids, or null when the stored text is not a list of numbers. */
    fun load(): ArrayList<Long>? = ids

    /** Stores ids; null leaves the stored value as it was. */
    fun save(ids: ArrayList<Long>?) {
        this.ids = ids
    }
}
