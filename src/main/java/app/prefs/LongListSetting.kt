package app.prefs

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
                    val array = x.c.a.a(x.c.a.d_2(j))
                    for (index in 0 until array.e()) {
                        array.a(index)
                        add(array.b(index).toLong())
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

            val j = x.c.a.a()

            ids.forEach { id ->
                j.a_4.addElement(id)
            }

            lss.value = j.toString()
        }
}
