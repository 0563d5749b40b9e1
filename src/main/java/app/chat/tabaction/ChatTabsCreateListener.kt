/*
 * Handles the name entered for a new chat tab. An empty result is ignored; otherwise a tab is
 * added under an id from getClockSkew, the edit list is refreshed and that tab's edit screen is
 * opened.
 */
package app.chat.tabaction

import app.chat.api.ChatTabs
import app.chat.api.getClockSkew
import app.util.Callback2
import app.util.StringUtil
import com.linecorp.linelite.ui.android.chat.chatlist.ChatTabEditFragment
import com.linecorp.linelite.ui.android.chat.chatlist.ChatTabsEditFragment
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity

class ChatTabsCreateListener(val fragment: ChatTabsEditFragment) : Callback2 {
    override fun onResult2(result: Any?) {
        if (StringUtil.isEmpty(result.toString())) {
            return
        }
        val tabId = getClockSkew()
        ChatTabs.addChatTab(tabId, result.toString())
        fragment.refreshTabs()
        SingleFragmentActivity.start(fragment.context, ChatTabEditFragment.newInstance(tabId))
    }
}
