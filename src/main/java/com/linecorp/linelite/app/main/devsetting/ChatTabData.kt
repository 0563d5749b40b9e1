package com.linecorp.linelite.app.main.devsetting

import core.common.lib.data.model.chattab.ChatTab
import core.common.lib.data.store.util.text.NumberParser

import com.linecorp.linelite.ui.android.runSafely

import json.util.JsonArrayUtil

// 탭 ID로 매핑되는 ChatTab 데이터
class ChatTabData private constructor() {
    val tabs = HashMap<Long, ChatTab>()

    companion object {
        fun parse(jsonStr: String): ChatTabData {
            val data = ChatTabData()
            data.tabs.clear()

            runSafely {
                // Without a "chatTabData" entry, the result has no tabs.
                val obj = p.c.a.b(jsonStr).m("chatTabData") ?: return@runSafely
                val keys = obj.a() ?: return@runSafely

                for (key in keys.toList()) {
                    // Each key is a tab ID as text, parsed into the Long map key.
                    val tabId = NumberParser.parseLong(key.toString(), "ChatTabData.parse()")
                    val tabJson = obj.f(key.toString())
                    
                    val name = tabJson.a("name").toString()
                    val chatIdsArray = tabJson.e("chatIds")
                    
                    // Duplicate chat IDs collapse into one set entry.
                    val chatIds = JsonArrayUtil.toList(chatIdsArray).toHashSet()
                    // A later key with the same parsed ID replaces the earlier tab.
                    data.tabs[tabId] = ChatTab(tabId, name, chatIds)
                }
            }
            return data
        }
    }
}
