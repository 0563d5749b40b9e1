/*
 * Queues group-call URL operations and a member-list build on the inherited lock executor, each as
 * a job that reports to the given ResultCallback. The create, list, update and delete methods hand
 * this view model and the listener to task objects. loadUserList builds its rows inline: a header
 * with the user count, then one member item per session user. It publishes them through notifyNext
 * as an UPDATE_LIST result. lastUrlsResponse and groupCallUrl are public mutable response slots
 * that the shown code only declares.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import org.greenrobot.eventbus.EventBus
import app.call.search.UrlGroupCallMemberItem
import app.call.type.GroupCallManager
import app.chat.api.ChatApi
import app.job.CancelableJob
import app.res.Localization
import app.rpc.result.CreateGroupCallUrlResponse
import app.rpc.result.GetGroupCallUrlsResponse
import app.ui.listitem.HeaderItem
import app.util.ResultCallback
import app.viewmodel.ViewModelCallback
import app.viewmodel.ViewModelResult
import app.viewmodel.ViewModelStore
import app.viewmodel.task.CreateGroupCallUrlCall
import app.viewmodel.task.DeleteGroupCallUrlCall
import app.viewmodel.task.GroupCallUrlsTask
import app.viewmodel.task.UpdateGroupCallUrlTask
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.GroupCallSession
import org.apache.thrift.TBase

class UrlGroupCallViewModel : ViewModelStore() {

    /**
     * UPDATE_LIST tags the results posted by loadUserList, so observers can recognise a refreshed
     * member list.
     */
    enum class GroupCallCallbackType : ViewModelCallback {
        UPDATE_LIST,
    }
    var lastUrlsResponse: GetGroupCallUrlsResponse? = null
    var groupCallUrl: CreateGroupCallUrlResponse? = null
    private val chatApi = ChatApi
    val groupCallManager = GroupCallManager

    /**
     * Requests are logged with a ==> prefix and responses, below, with <==, both under the
     * GroupCallViewModel tag.
     */
    fun logRequest(request: TBase<*, *>) {
        LOG.infoFormat("GroupCallViewModel", "==> $request")
    }

    fun logResponse(response: TBase<*, *>) {
        LOG.infoFormat("GroupCallViewModel", "<== $response")
    }

    /**
     * The URL calls below each run one server task on lock, reporting to resultListener.
     */
    fun createGroupCallUrl(title: String, resultListener: ResultCallback) {
        // The same listener fills two argument positions of each task.
        lock.execute(CreateGroupCallUrlCall(this, title, resultListener, resultListener))
    }

    fun groupCallUrlList(eventBus: EventBus, resultListener: ResultCallback) {
        lock.execute(GroupCallUrlsTask(this, eventBus, resultListener, resultListener))
    }

    fun updateGroupCallUrl(urlId: String, title: String, resultListener: ResultCallback) {
        lock.execute(UpdateGroupCallUrlTask(this, urlId, title, resultListener, resultListener))
    }

    fun deleteGroupCallUrl(urlId: String, resultListener: ResultCallback) {
        lock.execute(DeleteGroupCallUrlCall(this, urlId, resultListener, resultListener))
    }

    fun loadUserList(eventBus: EventBus, callSession: GroupCallSession, resultListener: ResultCallback) {
        lock.execute(object : CancelableJob(resultListener) {
            override fun compute(): Any {
                val returnList: MutableList<Any> = ArrayList()
                // The header is localized message 208 followed by the user count, so three users
                // give the message text plus " 3".
                var headerText = "${Localization.getMessage(208)} ${callSession.herschel.users.size}"
                returnList.add(HeaderItem(headerText))
                for (user in callSession.herschel.users) {
                    // The last flag is true when the user is not a member of the chat named by
                    // targetId.
                    returnList.add(UrlGroupCallMemberItem(eventBus, callSession, user.id, !chatApi.isMemberOfChat(callSession.targetId, user.id)))
                }
                // The list is posted through notifyNext before compute returns it, so observers
                // and the job's return value get the same list.
                notifyNext(ViewModelResult(
                    GroupCallCallbackType.UPDATE_LIST,
                    returnList
                ))
                return returnList
            }
        })
    }
}
