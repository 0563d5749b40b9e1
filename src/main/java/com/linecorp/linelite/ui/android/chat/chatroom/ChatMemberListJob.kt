/*
 * Builds the member list of a chat room in the background and posts it on the members view model's
 * event bus. The room id's type picks the source: a room's contacts plus the value from
 * AuthTokenProvider.getAuthInfoToken(), or a group's members. Other types, or a missing room or
 * group, end the job without posting anything.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import com.linecorp.linelite.app.main.account.AuthTokenProvider
import com.linecorp.linelite.app.main.chat.group.GroupDao
import com.linecorp.linelite.app.main.chat.b.RoomDao
import com.linecorp.linelite.app.module.base.job.CallbackJob
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel
import com.linecorp.linelite.ui.android.PostMediaItem
import com.linecorp.linelite.ui.android.listing.recycleritem.FriendItemFactory
import com.linecorp.linelite.ui.android.listing.recycleritem.FriendListItem
import app.rpc.result.ChatType as MessageToType

class ChatMemberListJob(
    private val membersViewModel: ChatMembersViewModel,
    private val roomId: String,
    viewModel: BaseViewModel
) : CallbackJob(viewModel) {
    override fun doWork() {
        val type = PostMediaItem.toMidType(roomId)
        val mids = when (type) {
            // The token is appended so that it also gets an entry among the room's contacts.
            MessageToType.second -> RoomDao.getInstance().getRoom(roomId)?.contacts?.map { it.mid }?.toMutableList()?.apply {
                add(AuthTokenProvider.getAuthInfoToken())
            }
            MessageToType.third -> GroupDao.getInstance().getGroup(roomId)?.members?.map { it.mid }?.toMutableList()
            else -> null
        } ?: return
        val items = arrayListOf<FriendListItem>()
        mids.forEach {
            val item = FriendItemFactory.create(membersViewModel.eventBus, it, true, "")
            // The user's own entry is listed first
            if (it == AuthTokenProvider.getAuthInfoToken()) {
                // If the token occurs more than once, each match goes to index 0, so the last
                // match ends up first.
                items.add(0, item)
                return@forEach
            }
            items.add(item)
        }
        membersViewModel.eventBus.post(ChatMemberItemsEvent(items))
    }
}
