package app.server.config

/**
 * Limits data that the server notify with configuration key value.
 */
object ServerConfigLimits {

    @JvmField
    val configStore : ServerConfigStore = ServerConfigStore

    @JvmStatic
    fun getMaxGroupSize(): Int {
        // Falls back to 200 when the key is missing or not a number.
        return configStore.getConfigurationInt("group.max_size") ?: 200
    }

    /** Boolean switches of the configuration by key; fetch gives null for a missing key. */
    @JvmStatic
    val settings: Settings get() = Settings

    object Settings {
        fun fetch(key: String): Boolean? = configStore.getConfigurationBoolean(key)

        /** The switch of this key, or null when the server sent none. */
        fun getBoolean(key: String): Boolean? = fetch(key)
    }

    @JvmStatic
    fun getMaxRoomSize(): Int {
        // Falls back to 100 when the key is missing or not a number.
        return configStore.getConfigurationInt("room.max_size") ?: 100
    }

    /** Property form of getMaxGroupSize(). */
    val maxGroupSize: Int
        @JvmName("maxGroupSizeValue") get() = getMaxGroupSize()
}
