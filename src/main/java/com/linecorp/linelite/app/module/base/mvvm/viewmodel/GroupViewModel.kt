/*
 * Serves group-chat details to views and relays member changes. Registering a view through
 * addListener also hooks chatListener into the ChatApi event manager, and removeListener unhooks
 * it only once no views remain. Group data is read from ChatApi's local cache, either at once in
 * getGroupInfo or on groupRequestHelper in requestGroupLoad, which fetches from the server on a
 * miss and reports UPDATE_LOAD_INFO. Invitation, leave, favorite and default-photo requests are
 * handed as tasks to lock, and their outcomes go to the given callbacks, not to view listeners.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import app.chat.api.ChatApi
import app.job.JobTask
import app.job.JobExecutor
import app.util.Callback2
import app.util.ResultCallback
import app.viewmodel.ViewModelCallback
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelResult
import app.viewmodel.ViewModelStore
import app.viewmodel.task.AcceptChatInvitationTask
import app.viewmodel.task.FavoriteChatTask
import app.viewmodel.task.GroupInfo
import app.viewmodel.task.RejectInvitationTask
import app.viewmodel.task.RemoveGroupTask
import com.linecorp.linelite.app.module.base.log.LOG

/**
 * 그룹 채팅 정보 조회와 멤버 변경 알림을 담당하는 ViewModel
 */
class GroupViewModel : ViewModelStore() {
    val chatApi = ChatApi.instance
    /**
     * Same ChatApi instance as chatApi, under a second name.
     */
    val groupApi = chatApi
    val groupRequestHelper = JobExecutor()

    enum class CallbackType : ViewModelCallback {
        UPDATE_LOAD_INFO,
        UPDATE_LOAD_MEMBERS,
        UPDATE_GROUP_MEMBERS
    }

    override fun addListener(view: ViewModelListener) {
        super.addListener(view)
        // Runs on every addListener, so with several views the same chatListener is handed to the
        // event manager once per view.
        ChatApi.getEventManager().addListener(chatListener)
    }

    override fun removeListener(view: ViewModelListener) {
        super.removeListener(view)
        if (hasNoListeners()) {
            ChatApi.getEventManager().removeListener(chatListener)
        }
    }

    /**
     * Cache lookup only: returns null when the chat is not stored locally, without fetching; the
     * member count is the size of the stored member id list.
     */
    fun getGroupInfo(gid: String): GroupInfo? {
        val groupChat = ChatApi.getGroupChat(gid)
        if (groupChat != null) {
            val groupName = groupChat.chatName
            val memberCount = groupChat.extra.groupExtra.memberMidsSize
            return GroupInfo(gid, groupName, memberCount)
        }
        return null
    }

    fun requestGroupLoad(groupId: String) {
        val task: JobTask = object : JobTask(this) {
            override fun doJob() {
                var groupChat = ChatApi.getGroupChat(groupId)
                // On a cache miss, fetch from the server and read the cache again; if fetching
                // throws, the error is logged and no result is posted.
                if (groupChat == null) {
                    try {
                        chatApi.fetchGroupChats(groupId)
                        groupChat = ChatApi.getGroupChat(groupId)
                    } catch (e: Exception) {
                        LOG.error(e, "")
                    }
                }
                if (groupChat != null) {
                    val group = GroupInfo(groupId, groupChat.chatName, groupChat.extra.groupExtra.memberMidsSize)
                    this@GroupViewModel.notifyNext(ViewModelResult(CallbackType.UPDATE_LOAD_INFO, group))
                }
            }
        }
        groupRequestHelper.submitDefault(task)
    }

    /** Fetches the list of default group photos and caches the images that are not stored yet. */
    fun requestUpdateDefaultGroupProfiles() {
        lock.execute(RequestUpdateDefaultGroupProfilesTask())
    }

    /** Joins the group the user was invited to (acceptChatInvitation). */
    fun acceptChatInvitationAsync(groupId: String?, continuation: ResultCallback, listener: ResultCallback) {
        lock.execute(AcceptChatInvitationTask(this, groupId, continuation, listener))
    }

    /** Declines the invitation to the group (rejectChatInvitation). */
    fun rejectInvitationAsync(groupId: String?, continuation: ResultCallback, listener: ResultCallback) {
        lock.execute(RejectInvitationTask(this, groupId, continuation, listener))
    }

    /** Leaves the group (deleteSelfFromChat); the listener gets the outcome. */
    fun leaveGroup(groupId: String?, listener: ResultCallback) {
        lock.execute(RemoveGroupTask(this, groupId, listener, listener))
    }

    fun favoriteChat(groupId: String, favorite: Boolean, continuation: ResultCallback, listener: ResultCallback) {
        lock.execute(FavoriteChatTask(this, groupId, favorite, continuation, listener))
    }

    val chatListener: Callback2 = object : Callback2 {
        override fun onResult2(result: Any?) {
            // The event payload is taken as a group id via toString; events for chats not in the
            // local cache are ignored.
            val gid = result.toString()
            val groupChat = ChatApi.getGroupChat(gid)
            if (groupChat != null) {
                requestGroupLoad(gid)
                // Posted right away, without waiting for the reload queued just above, which later
                // posts UPDATE_LOAD_INFO separately.
                notifyNext(ViewModelResult(CallbackType.UPDATE_GROUP_MEMBERS, gid))
            }
        }
    }
}
