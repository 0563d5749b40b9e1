package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import app.chat.api.ChatApi
import app.job.JobTask
import app.job.RequestHelper
import app.util.Callback2
import app.viewmodel.ViewModelCallback
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelResult
import app.viewmodel.ViewModelStore
import app.viewmodel.task.GroupInfo
import com.linecorp.linelite.app.module.base.log.LOG

/**
 * 그룹 채팅 정보 조회와 멤버 변경 알림을 담당하는 ViewModel
 */
class GroupViewModel : ViewModelStore() {
    val chatStore = ChatApi.instance
    val groupRequestHelper = RequestHelper()

    enum class CallbackType : ViewModelCallback {
        UPDATE_LOAD_INFO,
        UPDATE_LOAD_MEMBERS,
        UPDATE_GROUP_MEMBERS
    }

    override fun addListener(view: ViewModelListener) {
        super.addListener(view)
        ChatApi.getEventManager().addListener(chatListener)
    }

    override fun removeListener(view: ViewModelListener) {
        super.removeListener(view)
        if (hasNoListeners()) {
            ChatApi.getEventManager().removeListener(chatListener)
        }
    }

    fun getGroupInfo(gid: String): GroupInfo? {
        val groupChat = ChatApi.getGroupChat(gid)
        if (groupChat != null) {
            val groupName = groupChat.chatName
            val memberCount = groupChat.extra.groupExtra.memberMidsSize
            return GroupInfo(gid, groupName, memberCount)
        }
        return null
    }

    fun requestGroupLoad(i: String) {
        val b: JobTask = object : JobTask(this) {
            override fun doJob() {
                var g = ChatApi.getGroupChat(i)
                if (g == null) {
                    try {
                        chatStore.fetchGroupChats(i)
                        g = ChatApi.getGroupChat(i)
                    } catch (e: Exception) {
                        LOG.error(e, "")
                    }
                }
                if (g != null) {
                    val group = GroupInfo(i, g.chatName, g.extra.groupExtra.memberMidsSize)
                    this@GroupViewModel.notifyNext(ViewModelResult(CallbackType.UPDATE_LOAD_INFO, group))
                }
            }
        }
        requestHelper.submitDefault(b)
    }

    val chatListener: Callback2 = object : Callback2 {
        override fun onResult2(o: Any?) {
            val gid = o.toString()
            val groupChat = ChatApi.getGroupChat(gid)
            if (groupChat != null) {
                requestGroupLoad(gid)
                notifyNext(ViewModelResult(CallbackType.UPDATE_GROUP_MEMBERS, gid))
            }
        }
    }
}
