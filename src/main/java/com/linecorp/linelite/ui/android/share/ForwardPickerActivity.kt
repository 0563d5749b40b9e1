/*
 * Lets the user pick up to ten chats to forward to and returns their ids to the caller. The chat
 * and friend tabs each show a list fragment, and both fragments share one SelectionSet. onCreate
 * builds both fragments and installs a listener on the shared selection. The listener enforces the
 * limit, refreshes the forward button and reloads whichever list is showing. Tab clicks go through
 * switchFragment. onClickForward puts the selected keys under EXTRA_CHAT_ID_LIST with RESULT_OK
 * and finishes.
 */
package com.linecorp.linelite.ui.android.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.linecorp.linelite.ui.android.chat.chatlist.SelectableChatListFragment as ChatListFragment3
import com.linecorp.linelite.ui.android.friendlist.SelectableFriendListFragment as FriendListFragment2
import app.locale.xlt.XltMessageLoader
import app.ui.base.BaseActivity
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import app.annotations.FieldViewId as FieldResId
import app.annotations.MethodViewIds as MethodResIds
import app.ui.dialog.StringConsumer as SelectionListener
import app.ui.dialog.SelectionSet
import app.chat.api.formatResource
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.log.LOG
import constant.LiteThemeColor
import java.util.Locale

class ForwardPickerActivity : BaseActivity() {
    @FieldResId(R.id.forward_to_chats_layout)
    lateinit var btnChatsTab: View
    @FieldResId(R.id.forward_to_friends_layout)
    lateinit var tvFriendsTab: View
    @FieldResId(R.id.forward_to_chats_textview)
    lateinit var tvChatsTab: TextView
    @FieldResId(R.id.forward_to_friends_textview)
    lateinit var btnFriendsTab: TextView
    @FieldResId(R.id.btn_forward)
    lateinit var btnForward: Button

    /**
     * Compared by identity in switchFragment and matched in the listener to decide which list to
     * reload; null until the first switchFragment call.
     */
    var currentFragment: BaseFragment? = null
    lateinit var chatListFragment: ChatListFragment3
    lateinit var friendListFragment: FriendListFragment2

    /**
     * Shared by both fragments, so picks made on either tab land in the same set of keys.
     */
    val selection = SelectionSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forward_picker)
        setTitle(XltMessageLoader.getMessage(361))


        tvChatsTab.text = XltMessageLoader.getMessage(25)
        btnFriendsTab.text = XltMessageLoader.getMessage(186)

        chatListFragment = ChatListFragment3()
        // Both fragments receive the same SelectionSet before either is shown, so toggles from
        // either tab reach the listener below.
        chatListFragment.chatSelection = selection
        friendListFragment = FriendListFragment2()
        friendListFragment.selection = selection

        selection.listener = object : SelectionListener {
            override fun accept(chatId: String) {
                // At most 10 chats can be picked; undo the toggle beyond that
                if (selection.size() > 10) {
                    // Example: with 10 ids already picked, an 11th toggle makes size 11, which is
                    // over 10, so that id is removed again and a message formatted with the limit
                    // 10 is shown, leaving 10.
                    selection.keys.remove(chatId)
                    UiUtil.showMessage(this@ForwardPickerActivity,
                            formatResource(362, 10))
                }
                updateForwardButton()

                // Reloading the visible list lets its rows reflect the current keys, including a
                // toggle that was just undone.
                when (currentFragment) {
                    chatListFragment -> chatListFragment.loadChatList()
                    friendListFragment -> friendListFragment.searchWithCurrentKeyword()
                }
            }
        }
        // Runs after the listener is set; currentFragment is still null, so the identity check
        // passes and the chat tab is shown.
        switchFragment(chatListFragment)

        LiteThemeColor.BG1.applyBg(findViewById(R.id.forward_tab_layout))
    }

    @MethodResIds(R.id.forward_to_chats_layout)
    fun onClickChatsTab() {
        switchFragment(chatListFragment)
    }

    @MethodResIds(R.id.forward_to_friends_layout)
    fun onClickFriendsTab() {
        switchFragment(friendListFragment)
    }

    @MethodResIds(R.id.btn_forward)
    fun onClickForward() {
        val data = Intent().apply {
            // The set's keys are copied into an ArrayList because putStringArrayListExtra takes
            // that type.
            putStringArrayListExtra(EXTRA_CHAT_ID_LIST, ArrayList(selection.keys))
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    fun switchFragment(fragment: BaseFragment) {
        if (currentFragment === fragment) {
            return
        }
        currentFragment = fragment
        when (currentFragment) {
            chatListFragment -> {
                btnChatsTab.isSelected = true
                tvFriendsTab.isSelected = false
            }
            friendListFragment -> {
                btnChatsTab.isSelected = false
                tvFriendsTab.isSelected = true
            }
            else -> {
                // Any other fragment is only logged; currentFragment keeps pointing at it, but the
                // container and button are left unchanged.
                LOG.error("ForwardPickerActivity.updateCurrentFragment() current=$currentFragment")
                return
            }
        }

        // commitAllowingStateLoss does not throw when state has already been saved; the swap can
        // be lost if the activity is later restored.
        fragmentManager.beginTransaction().replace(
                R.id.select_forward_fragment_container, currentFragment).commitAllowingStateLoss()

        updateForwardButton()
    }

    fun updateForwardButton() {
        // Example: with 3 picks the label becomes message 46 followed by " (3)" and the button is
        // enabled; with none, the bare label is shown and the button is disabled. Locale.ENGLISH
        // keeps the digits ASCII whatever the device locale.
        val sb = StringBuilder(XltMessageLoader.getMessage(46))
        val enabled = !selection.isEmpty()
        if (enabled) {
            sb.append(String.format(Locale.ENGLISH, " (%d)", selection.size()))
        }
        btnForward.text = sb.toString()
        btnForward.isEnabled = enabled
    }

    companion object {

        const val EXTRA_CHAT_ID_LIST = "EXTRA_CHAT_ID_LIST"

        fun createIntent(context: Context) =
                Intent(context, ForwardPickerActivity::class.java)
    }
}
