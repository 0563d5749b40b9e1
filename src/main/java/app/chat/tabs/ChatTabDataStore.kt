package app.chat.tabs

import com.linecorp.linelite.app.main.devsetting.ChatTabDataParser
import com.linecorp.linelite.ui.android.runSafely

class ChatTabDataStore(private val dss: DevStringSetting) {

    private var cachedTabs: ChatTabMap? = null

    /**
     * The first call reads the setting once and caches the result. Nothing here clears cachedTabs,
     * so later calls return the same map, even one that parsing left partly filled.
     */
    fun getChatTabs(): ChatTabMap {
        var tabs = cachedTabs
        if (tabs == null) {
            val dataStr = dss.value
            tabs = ChatTabMap()
            tabs.chatTabs.clear()
            runSafely {
                ChatTabDataParser(dataStr, tabs).run()
            }
            cachedTabs = tabs
        }
        return tabs
    }

    fun saveChatTabs() {
        // Before getChatTabs has run, cachedTabs is null, so jsonStr is null and that null is
        // stored.
        val jsonStr = cachedTabs?.let { tabs ->
            x.c.a.b().apply {
                t("chatTabData", x.c.a.b().also { main ->
                    tabs.chatTabs.values.forEach { chatTab ->
                        main.t(chatTab.id.toString(), x.c.a.b().also { tab ->
                            tab.t("name", chatTab.name)
                            tab.t("chatIds", x.c.a.a().also {
                                chatTab.chatIds.forEach { id ->
                                    it.a_4.addElement(id)
                                }
                            })
                        })
                    }
                })
            }.toString()
        }
        dss.value = jsonStr
    }
}
