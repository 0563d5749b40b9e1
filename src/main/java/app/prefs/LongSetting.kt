package app.prefs

import app.chat.api.getClockSkew

class LongSetting(key: String, private val defaultValue: Long): PrefSetting(key) {
    override fun reset() {
        cachedValue = null
    }

    private var cachedValue: Long? = null

    val value: Long
        get() {
            if (cachedValue == null) {
                // Throws if the stored text is not a number.
                cachedValue = manager.storage.getString(key, defaultValue.toString()).toLong()
            }
            return cachedValue!!
        }

    /**
     * Keeps the low 32 bits, so 4294967297 gives 1.
     */
    fun getIntValue() = value.toInt()

    fun set(value: Long) {
        // The write is skipped only when the cache already holds this value. Otherwise it is
        // written on the executor.
        val cv = cachedValue
        if (cv != null && cv == value) {
            // 値が一致するので何もしなくてよい
        } else {
            cachedValue = value
            manager.executor.execute(
                    LongPrefWriter(
                            manager,
                            key,
                            value))
        }
    }

    /** For settings that hold an Int code (the options of the chat settings screen). */
    fun set(value: Int) = set(value.toLong())

    /** The stored value, as value reads it. */
    fun get(): Long = value

    /** Stores an Int value such as a height in pixels, as set(Int). */
    fun setValue(value: Int) = set(value)

    /** Stores the current time as the clock-skew-corrected clock gives it. */
    fun setToNow() = set(getClockSkew())

    fun resetToDefault() {
        this.set(getClockSkew())
    }
}
