/*
 * Works like ChatTabsCreateListener, but from the main screen. After adding the named tab it also
 * makes that tab current, reloads the tab bar and passes the new id to the chat list view model.
 * It then opens the tab's edit screen, and an empty result returns before any change.
 */
package app.chat.tabaction

import app.chat.api.ChatTabs
import app.chat.api.getClockSkew
import app.util.Callback2
import app.util.StringUtil
import com.linecorp.linelite.ui.android.chat.chatlist.ChatTabEditFragment
import com.linecorp.linelite.ui.android.chat.chatlist.LiteMainFragment
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity

class MainFragmentCreateListener(val fragment: LiteMainFragment) : Callback2 {

    override fun onResult2(result: Any?) {
        if (StringUtil.isEmpty(result.toString()))
            return
        val tabId = getClockSkew()
        //새 탭 추가
        ChatTabs.addChatTab(tabId, result.toString())
        //새 탭을 현재 탭으로 선택한다.
        ChatTabs.setCurrentChatTabId(tabId)
        fragment.tabController.loadChatTabs(true)
        fragment.chatListViewModel.updateTabList(fragment.eventBus, tabId)

        //탭수정화면을 띄운다.
        SingleFragmentActivity.start(fragment.context, ChatTabEditFragment.newInstance(tabId))

    }
}
