package app.prefs

import app.util.StringUtil

class StringSetting(key: String, private val defaultValue: String): PrefSetting(key) {
    override fun reset() {
        cachedValue = null
    }

    private var cachedValue: String? = null

    var value: String
        get() {
            if (cachedValue == null) {
                cachedValue = manager.storage.getString(key, defaultValue)
            }
            return cachedValue!!
        }
        set(value) {
            // Compared with the cache, not storage, so a set before any read is compared with
            // null.
            if (StringUtil.compareStrings(cachedValue, value) != 0) {
                // 値が変わったときのみ保存する
                cachedValue = value
                manager.executor.execute(
                        StringPrefWriter(
                                manager,
                                key,
                                value)
                )
            }
        }

    /** The same as value, for the callers that read it as a call. */
    fun get(): String = value

    /** The same as assigning value, for the callers that write it as a call. */
    fun set(value: String) {
        this.value = value
    }

}
