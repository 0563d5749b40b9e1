/*
 * Runs one search for the presenter, reusing its shared searchResults. The results are cleared,
 * then filled stage by stage with chats, groups, contacts and finally messages. After each stage
 * the listener gets a fresh item list built with cancelToken, so the view fills in progressively.
 * throwIfCancelled runs before each hand-off, and a JobCanceledException is caught and ends the
 * search quietly.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import org.greenrobot.eventbus.EventBus
import com.linecorp.linelite.app.module.base.job.JobCanceledException
import com.linecorp.linelite.app.module.base.ServerTime
import app.job.JobTask
import app.viewmodel.ViewModelStore
import app.viewmodel.task.SearchPresenter
import app.viewmodel.task.SearchResults

class SearchRequestTask(
    val searchModel: SearchPresenter,
    val searchText: String,
    val cancelToken: EventBus,
    listener: ViewModelStore
) : JobTask(listener) {
    override fun doJob() {
        try {
            throwIfCancelled()

            // Clears the presenter's results in place, so a new search wipes whatever an earlier
            // one left there.
            val searchResults: SearchResults = searchModel.searchResults
            searchResults.searchText = searchText
            searchResults.searchComplete = false
            searchResults.contactIds.clear()
            searchResults.groupIds.clear()
            searchResults.chatIds.clear()
            searchResults.messageMap.clear()

            SearchPresenter.searchChatIds(searchModel, searchText)
            throwIfCancelled()
            searchModel.searchListener.onSearchResult(searchModel.searchResults.buildItems(cancelToken))
            SearchPresenter.searchGroupIds(searchModel, searchText)
            throwIfCancelled()
            searchModel.searchListener.onSearchResult(searchModel.searchResults.buildItems(cancelToken))
            SearchPresenter.searchContactIds(searchModel, searchText)
            throwIfCancelled()
            searchModel.searchListener.onSearchResult(searchModel.searchResults.buildItems(cancelToken))

            val exceptionNotifyRun = {
                throwIfCancelled()
                searchModel.searchListener.onSearchResult(searchModel.searchResults.buildItems(cancelToken))
            }
            // 메시지는 최근 구간부터 기간을 넓혀 가며 나눠서 검색
            val now = ServerTime.now()
            // Three windows going back in time; for example, with now 100 and searchPeriod 10: 90
            // to 100, then 70 to 90, then everything from 0 to 70.
            val firstFrom = now - searchModel.searchPeriod
            searchModel.searchMessages(searchText, now, firstFrom)
            exceptionNotifyRun()
            val secondFrom = firstFrom - searchModel.searchPeriod * 2
            searchModel.searchMessages(searchText, firstFrom, secondFrom)
            exceptionNotifyRun()
            searchModel.searchMessages(searchText, secondFrom, 0L)
            // Set before the final hand-off, so the last item list the listener gets is built with
            // searchComplete already true.
            searchModel.searchResults.searchComplete = true
            exceptionNotifyRun()

        } catch (e: JobCanceledException) {
            // 취소된 검색은 조용히 종료
        }
    }

    companion object {
        const val retryCount: Int = 0
    }
}
