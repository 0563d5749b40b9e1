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

    @JvmStatic
    fun getMaxRoomSize(): Int {
        // Falls back to 100 when the key is missing or not a number.
        return configStore.getConfigurationInt("room.max_size") ?: 100
    }
}
