package app.chat.tabs

import com.linecorp.linelite.app.main.devsetting.ChatTabOrderParser
import com.linecorp.linelite.ui.android.runSafely

class ChatTabOrderStore(private val dss: DevStringSetting) {

    private var cachedOrder: ChatTabOrder? = null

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
            x.c.a.b().apply {
                t("chatTabOrder", x.c.a.a().also { main ->
                    order.chatTabIds.forEach { id ->
                        main.a_4.addElement(id)
                    }
                })
            }.toString()
        }
        dss.value = jsonStr
    }
}
