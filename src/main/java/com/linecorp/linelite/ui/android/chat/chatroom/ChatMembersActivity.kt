/*
 * Lists the members of one chat in a grid and opens a member's profile when it is tapped. onCreate
 * reads the chat id, registers with a registry-held ChatMembersPresenter, wires the adapter and
 * layout manager, then starts a member load task. Results arrive as EventBus events on the main
 * thread. Each event replaces the list items and updates the title. onDestroy unregisters the
 * listener.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import android.content.Intent
import android.content.Context
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.chat.attachment.ChatMemberItemsEvent
import app.chat.attachment.ChatMemberLoadTask
import app.chat.attachment.ChatMembersPresenter
import app.chat.contact.ContactUtil
import app.dialog.ProfilePopupDialog
import app.annotations.FieldViewId as InjectView
import app.list.adapter.ItemAdapter
import app.res.Localization
import app.rpc.result.ChatType
import app.ui.base.BaseActivity
import app.ui.listitem.ContactItemClickEvent
import app.viewmodel.ViewModelRegistry as LViewModelManager
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.main.ProfilePopupManager
import com.linecorp.linelite.ui.android.parseMidType

class ChatMembersActivity: BaseActivity() {

    @field:InjectView(R.id.chat_members_listview)
    lateinit var recyclerView: RecyclerView

    lateinit var chatId: String
    lateinit var viewModel: ChatMembersPresenter
    lateinit var chatMembersListAdapter: ItemAdapter
    lateinit var layoutManager: AutoSpanGridLayoutManager

    /**
     * Results are ignored here, because the list and title are updated only through the subscribed
     * events.
     */
    override fun onResult(result: Any) { }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatMemberItemsEvent(event: ChatMemberItemsEvent) {
        chatMembersListAdapter.setItems(event.items)
        // The title is localized message 157 followed by the item count in parentheses, so four
        // members append " (4)".
        setTitle(Localization.getMessage(157) + " (" + event.items.size + ")")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactItemClickEvent(event: ContactItemClickEvent) {
        // Long clicks, and taps on the user's own entry, open no popup.
        if (event.longClick) return
        if (ContactUtil.isMyMid(event.mId)) return

        // The chat id's type selects the popup caller: ROOM gives MULTI_CHAT and GROUP gives
        // GROUP_CHAT. A null result or any other type shows nothing.
        parseMidType(chatId)?.apply {
            when (this) {
                ChatType.ROOM -> ProfilePopupDialog.showPopup(
                    this@ChatMembersActivity,
                    ProfilePopupManager.Caller.MULTI_CHAT,
                    event.mId
                )

                ChatType.GROUP -> ProfilePopupDialog.showPopup(
                    this@ChatMembersActivity,
                    ProfilePopupManager.Caller.GROUP_CHAT,
                    event.mId
                )

                else -> return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_members)
        // This throws if the extra is absent or null, and createIntent accepts a null chatId.
        chatId = intent.getStringExtra("chatId")!!

        viewModel = LViewModelManager.getInstance().getViewModel(
            ChatMembersPresenter::class.java)

        viewModel.addListener(this)

        chatMembersListAdapter = ItemAdapter().apply {
            // Stable ids let RecyclerView match rows to members when setItems replaces the whole
            // list.
            setHasStableIds(true)
        }

        layoutManager = AutoSpanGridLayoutManager(this)
        recyclerView.adapter = chatMembersListAdapter
        recyclerView.layoutManager = layoutManager

        // Restart loading the member list of this chat
        viewModel.lock.cancelAll()
        viewModel.lock.execute(ChatMemberLoadTask(viewModel, chatId, viewModel))
    }

    override fun onDestroy() {
        // Removing the listener before super stops presenter callbacks from reaching a destroyed
        // activity.
        viewModel.removeListener(this)
        super.onDestroy()
    }

    companion object {
        const val NONE = 0

        /** The chat whose members are listed travels in the "chatId" extra read in onCreate. */
        @JvmStatic
        fun createIntent(context: Context, chatId: String?): Intent =
            Intent(context, ChatMembersActivity::class.java).putExtra("chatId", chatId)
    }
}
