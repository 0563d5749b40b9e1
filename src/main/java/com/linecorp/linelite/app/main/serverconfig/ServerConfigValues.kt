/*
 * Turns named server settings into typed values with fallback defaults. Each getter asks
 * ServerConfigDao on every read, so a refresh shows up at once, and it falls back when the dao
 * returns null.
 */
package com.linecorp.linelite.app.main.serverconfig

object ServerConfigValues {

    private val KEY_GROUP_MAX_SIZE = "group.max_size"
    private val KEY_ROOM_MAX_SIZE = "room.max_size"
    private val KEY_E2EE = "function.e2ee"
    private val KEY_VOIP_E2EE = "function.voip.e2ee"
    private val KEY_UNSEND = "function.chatroom.message.unsend"
    private val KEY_UNSEND_MARK = "function.chatroom.message.unsend.mark"
    private val KEY_UNSEND_TIMELIMIT = "function.chatroom.message.unsend.timelimit"

    private val dao = ServerConfigDao

    /**
     * With no cached config, or without this key, the result is 200.
     */
    val groupMaxSize: Int
        get() = dao.getConfigurationInt(KEY_GROUP_MAX_SIZE) ?: 200

    val roomMaxSize: Int
        get() = dao.getConfigurationInt(KEY_ROOM_MAX_SIZE) ?: 100

    /**
     * The result is false unless the server sent exactly "Y".
     */
    val isE2eeEnabled: Boolean
        get() = dao.getConfigurationBoolean(KEY_E2EE) ?: false

    val isVoipE2eeEnabled: Boolean
        get() = dao.getConfigurationBoolean(KEY_VOIP_E2EE) ?: false

    val isUnsendEnabled: Boolean
        get() = dao.getConfigurationBoolean(KEY_UNSEND) ?: false

    val isUnsendMarkEnabled: Boolean
        get() = dao.getConfigurationBoolean(KEY_UNSEND_MARK) ?: false

    /**
     * If the key is absent, the result is 86400000.
     */
    val unsendTimeLimit: Long
        get() = dao.getConfigurationLong(KEY_UNSEND_TIMELIMIT) ?: 86400000L
}
