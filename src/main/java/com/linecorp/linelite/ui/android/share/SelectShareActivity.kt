/*
 * Receives a share intent from another app, lets the user choose chats or friends with no limit,
 * then sends the shared image, text or video in a background task. onCreate first rejects intents
 * that ShareIntentChecker does not report as shareable image, text or video. It then sends
 * accounts that are not initialised to IntroActivity. Only after both checks does it build the two
 * tab fragments on one shared SelectionSet. onClickShare picks a task by content type, and
 * finishWithSelection opens the single chosen chat or the main screen.
 */
package com.linecorp.linelite.ui.android.share

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.linecorp.linelite.ui.android.chat.chatlist.SelectableChatListFragment as ChatListFragment3
import com.linecorp.linelite.app.module.store.PreferenceStore
import com.linecorp.linelite.ui.android.friendlist.SelectableFriendListFragment as FriendListFragment2
import app.locale.xlt.XltMessageLoader
import app.job.JobExecutor
import com.linecorp.linelite.ui.android.share.ShareIntentChecker as ShareIntentInfo
import app.ui.base.BaseActivity
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import app.annotations.FieldViewId as FieldResId
import app.annotations.MethodViewIds as MethodResIds
import app.ui.dialog.StringConsumer as SelectionListener
import app.ui.dialog.SelectionSet
import com.linecorp.linelite.app.module.base.util.StringUtils
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity
import com.linecorp.linelite.ui.android.main.IntroActivity
import com.linecorp.linelite.ui.android.main.MainActivity
import constant.LiteThemeColor
import java.util.Locale

class SelectShareActivity : BaseActivity() {

    @FieldResId(R.id.share_to_chats_layout)
    lateinit var btnChatsTab: View
    @FieldResId(R.id.share_to_friends_layout)
    lateinit var btnFriendsTab: View
    @FieldResId(R.id.share_to_chats_textview)
    lateinit var tvChatsTab: TextView
    @FieldResId(R.id.share_to_friends_textview)
    lateinit var tvFriendsTab: TextView
    @FieldResId(R.id.bottom_share_btn)
    lateinit var btnShare: Button

    /**
     * Kept so onClickShare can read EXTRA_STREAM or EXTRA_TEXT from the launching intent at share
     * time.
     */
    lateinit var receivedIntent: Intent
    lateinit var sharedIntentProcessor: ShareIntentInfo

    private var currentFragment: BaseFragment? = null
    /**
     * Becomes true on the first toggle made while the friends tab is showing and is never reset,
     * so such a pick still counts after switching back to chats. It is OR-ed with the current tab
     * into the flag passed to the image and text tasks.
     */
    private var friendPicked = false
    private lateinit var chatListFragment: ChatListFragment3
    private lateinit var friendListFragment: FriendListFragment2

    val selection = SelectionSet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_select_share)

        receivedIntent = intent
        sharedIntentProcessor = ShareIntentInfo(this, intent)
        // Passes only when the intent is shareable and at least one of image, text or video;
        // otherwise a toast is shown and the activity ends before the account check or any view
        // setup.
        if (!sharedIntentProcessor.isShareable() ||
                (!sharedIntentProcessor.isImage() &&
                        !sharedIntentProcessor.isText() &&
                        !sharedIntentProcessor.isVideo())) {
            UiUtil.showToast(XltMessageLoader.getMessage(76))
            finish()
            return
        }
        // The return keeps fragments from being built for an activity that is already finishing.
        if (!PreferenceStore.getInstance().isAccountInitialized()) {
            startActivity(Intent(this, IntroActivity::class.java))
            finish()
            return
        }

        setTitle(XltMessageLoader.getMessage(398))

        tvChatsTab.text = XltMessageLoader.getMessage(25)
        tvFriendsTab.text = XltMessageLoader.getMessage(186)

        chatListFragment = ChatListFragment3()
        chatListFragment.chatSelection = selection
        friendListFragment = FriendListFragment2()
        friendListFragment.selection = selection

        // There is no limit on the selection here. A toggle refreshes the share button and notes
        // whether a pick was made on the friends tab.
        selection.listener = object : SelectionListener {
            override fun accept(chatId: String) {
                // Identity comparison with the fragment instance, so a toggle counts as a friend
                // pick only while that tab is in front.
                if (currentFragment === friendListFragment) {
                    friendPicked = true
                }
                updateShareButton()
            }
        }
        switchFragment(chatListFragment)

        LiteThemeColor.BG1.applyBg(findViewById(R.id.share_tab_layout))
    }

    @MethodResIds(R.id.share_to_chats_layout)
    fun onClickChatsTab() {
        switchFragment(chatListFragment)
    }

    @MethodResIds(R.id.share_to_friends_layout)
    fun onClickFriendsTab() {
        switchFragment(friendListFragment)
    }

    @MethodResIds(R.id.bottom_share_btn)
    fun onClickShare() {
        // Intents that are not a send action make the button do nothing, and the activity stays
        // open.
        if (!sharedIntentProcessor.isSendAction()) {
            return
        }
        // Branches are tried in the order image, text, video, so an intent that reports more than
        // one type is sent only as the first match.
        if (sharedIntentProcessor.isImage()) {
            val chatIdSet = selection.keys
            val uri = receivedIntent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            if (uri == null) {
                // A missing stream only shows a message; the selection is still finished below, so
                // the user leaves this screen with nothing sent.
                UiUtil.showMessageAsync(XltMessageLoader.getMessage(117))
            } else {
                // The keys are copied into a new HashSet, so the task gets its own set rather than
                // the live selection that finishWithSelection reads next.
                JobExecutor.threadPool.execute(ShareImageTask(friendPicked || currentFragment === friendListFragment, HashSet(chatIdSet), uri))
            }
            finishWithSelection(chatIdSet)

        } else if (sharedIntentProcessor.isText()) {
            val chatIdSet = selection.keys
            // getStringExtra returns null when the intent has no EXTRA_TEXT; that value is passed
            // to the task unchanged.
            val message = receivedIntent.getStringExtra(Intent.EXTRA_TEXT)
            JobExecutor.threadPool.execute(ShareTextTask(HashSet(chatIdSet), friendPicked || currentFragment === friendListFragment, message))
            finishWithSelection(chatIdSet)

        } else if (sharedIntentProcessor.isVideo()) {
            val chatIdSet = selection.keys
            val uri = receivedIntent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            if (uri == null) {
                UiUtil.showMessageAsync(XltMessageLoader.getMessage(199))
            } else {
                // The task gets the application context, which stays valid after this activity
                // finishes right after.
                JobExecutor.threadPool.execute(ShareStreamUploadTask(applicationContext, HashSet(chatIdSet), uri))
            }
            finishWithSelection(chatIdSet)
        }
    }

    fun switchFragment(fragment: BaseFragment) {
        if (currentFragment === fragment) {
            return
        }
        currentFragment = fragment
        when (currentFragment) {
            chatListFragment -> {
                btnChatsTab.isSelected = true
                btnFriendsTab.isSelected = false
            }
            friendListFragment -> {
                btnChatsTab.isSelected = false
                btnFriendsTab.isSelected = true
            }
            else -> {
                LOG.error("SelectShareActivity.updateCurrentFragment() current=$currentFragment")
                return
            }
        }

        fragmentManager.beginTransaction().replace(
                R.id.select_share_fragment_container, currentFragment).commitAllowingStateLoss()

        updateShareButton()
    }

    private fun updateShareButton() {
        // The label uses the same message as the title, with the count appended only when
        // something is selected, e.g. " (2)" for two keys.
        val sb = StringBuilder(XltMessageLoader.getMessage(398))
        val enabled = !selection.isEmpty()
        if (enabled) {
            sb.append(String.format(Locale.ENGLISH, " (%d)", selection.size()))
        }
        btnShare.text = sb.toString()
        btnShare.isEnabled = enabled
    }

    fun finishWithSelection(chatIdSet: Set<String>) {
        // Example: a selection of exactly one id opens ChatRoomActivity for that id; zero ids or
        // two or more open MainActivity instead.
        if (1 == chatIdSet.size) {
            startActivity(ChatRoomActivity.createIntent(this, chatIdSet.iterator().next()))
        } else {
            MainActivity.start(this)
        }
        finish()
    }
}
