/*
 * Reads a boolean preference lazily from storage as text and caches it. A write updates the cache
 * at once and leaves storing to the manager's executor.
 */
package app.prefs

class BooleanSetting(key: String, private val defaultValue: Boolean): PrefSetting(key) {
    override fun reset() {
        cachedValue = null
    }

    private var cachedValue: Boolean? = null

    val value: Boolean
        get() {
            if (cachedValue == null) {
                // String.toBoolean treats any stored text other than "true", in any case, as
                // false.
                cachedValue = manager.storage.getString(key, defaultValue.toString()).toBoolean()
            }
            return cachedValue!!
        }

    /** The same as value, for the callers that read it as a call. */
    fun get(): Boolean = value

    fun isEnabled(): Boolean = value

    fun getBoolean(): Boolean = value

    fun set(value: Boolean) {
        val cv = cachedValue
        // A write equal to the cached value is skipped, but before the first read every write is
        // queued.
        if (cv != null && cv == value) {
            // 値が一致するので何もしなくてよい
        } else {
            cachedValue = value
            manager.executor.execute(
                    BooleanPrefWriter(
                            manager,
                            key,
                            value))
        }
    }

    fun toggle() {
        set(!value)
    }
}
