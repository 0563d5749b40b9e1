package app.chat.tabs

import org.json.JSONObject
import org.json.JSONArray
import com.linecorp.linelite.app.main.devsetting.ChatTabOrderParser
import com.linecorp.linelite.ui.android.runSafely

class ChatTabOrderStore(private val dss: StringSetting) {

    var cachedOrder: ChatTabOrder? = null

    /** Removes the stored value and the cache, so the next read parses the setting's default. */
    fun deleteKey() {
        DevSettingStore.shared.dao.remove(dss.key)
        dss.cachedValue = null
        cachedOrder = null
    }

    /** Fills the cache (parsing once), so the cached value is set afterwards. */
    fun loadChatTabOrder() {
        getChatTabOrder()
    }

    /**
     * Parsed once and cached. Changes to chatTabIds persist only after saveChatTabOrder.
     */
    fun getChatTabOrder(): ChatTabOrder {
        var order = cachedOrder
        if (order == null) {
            val dataStr = dss.value
            order = ChatTabOrder()
            runSafely {
                ChatTabOrderParser(dataStr, order).run()
            }
            cachedOrder = order
        }
        return order
    }

    /**
     * Without an earlier getChatTabOrder, cachedOrder is null and null is stored.
     */
    fun saveChatTabOrder() {
        val jsonStr = cachedOrder?.let { order ->
            JSONObject().apply {
                put("chatTabOrder", JSONArray().also { main ->
                    order.chatTabIds.forEach { id ->
                        main.put(id)
                    }
                })
            }.toString()
        }
        dss.set(jsonStr)
    }

    /** The order last loaded or saved; the same as cachedOrder. */
    val chatTabOrder: ChatTabOrder?
        @JvmName("getCachedChatTabOrder") get() = cachedOrder
}
