/*
 * Keeps chat tabs as JSON in a string setting and caches the parsed ChatTabMap. getChatTabs parses
 * the setting once and then reuses the cache. Callers edit that map and then call saveChatTabs,
 * which serializes the cache back to the setting. deleteKey clears the stored value and both
 * caches, so the next read starts over.
 */
package app.chat.tabs

import org.json.JSONObject
import org.json.JSONArray
import com.linecorp.linelite.app.main.devsetting.ChatTabDataParser
import com.linecorp.linelite.ui.android.runSafely

class ChatTabDataStore(private val dss: StringSetting) {

    var cachedTabs: ChatTabMap? = null

    /** Removes the stored value and the cache, so the next read parses the setting's default. */
    fun deleteKey() {
        DevSettingStore.shared.dao.remove(dss.key)
        dss.cachedValue = null
        cachedTabs = null
    }

    /** Fills the cache (parsing once), so the cached value is set afterwards. */
    fun loadChatTabs() {
        getChatTabs()
    }

    fun getChatTabs(): ChatTabMap {
        var tabs = cachedTabs
        // The new map is cached after parsing, so later calls return the same instance, and that
        // instance is what saveChatTabs writes.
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
        val jsonStr = cachedTabs?.let { tabs ->
            JSONObject().apply {
                // Each tab is stored under its id as a string key, with its name and its chat ids
                // in an array.
                put("chatTabData", JSONObject().also { main ->
                    tabs.chatTabs.values.forEach { chatTab ->
                        main.put(chatTab.id.toString(), JSONObject().also { tab ->
                            tab.put("name", chatTab.name)
                            tab.put("chatIds", JSONArray().also {
                                chatTab.chatIds.forEach { id ->
                                    it.put(id)
                                }
                            })
                        })
                    }
                })
            }.toString()
        }
        dss.set(jsonStr)
    }
}
