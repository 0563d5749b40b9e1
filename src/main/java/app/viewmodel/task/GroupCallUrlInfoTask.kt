/*
 * Looks up a group call URL's info by its key with a talk service call and logs the request and
 * response. It then records the returned title in the manager's userByGroupId under that key and
 * returns the title.
 */
package app.viewmodel.task

import app.core.AppRuntime
import app.job.CancelableJob
import app.rpc.result.GetGroupCallUrlInfoRequest
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UrlGroupCallViewModel

/**
 * id를 이용해서 정확한 group call url info를 검색한다.
 *
 */
class GroupCallUrlInfoTask(
    private val groupCallModel: UrlGroupCallViewModel,
    private val urlKey: String,
    private val callback: ResultCallback?,
    parent: ResultCallback?
) : CancelableJob(parent) {

    @Throws(Exception::class)
    override fun compute(): Any {
        // 1. request
        val request = GetGroupCallUrlInfoRequest(urlKey)
        groupCallModel.logRequest(request)
        // 2. response
        val response = AppRuntime.thriftClientFactory.createTalkService()
            .getGroupCallUrlInfo(request)
        groupCallModel.logResponse(response)

        groupCallModel.groupCallManager.userByGroupId.put(
            urlKey,
            response.title
        )

        return response.title
    }
}
