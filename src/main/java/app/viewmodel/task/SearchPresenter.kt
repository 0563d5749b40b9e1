/*
 * Runs a local search over chat titles, friends, joined group names and recent message history,
 * and posts the grouped results as list items on its own EventBus. Each search is one job on
 * listState. Every partial search adds to the shared SearchResults only inside
 * synchronized(searchResults), after a cancellation check, so a job cancelled by a newer request
 * leaves nothing behind once the newer request has cleared the results. Unless cancelled, a search
 * posts twice: once without messages, and once more after the message query with searchComplete
 * set.
 */
package app.viewmodel.task

import android.text.format.DateUtils
import app.chat.api.ChatTitles
import app.chat.api.closeCursor
import app.chat.api.containsIgnoreCase
import app.chat.api.searchContacts as getFriendList
import app.chat.group.util.ChatHelper
import ext.db.util.DbUtils.logQuery as logSql
import app.database.readableDatabase
import org.greenrobot.eventbus.EventBus
import app.job.JobExecutor
import app.job.JobPolicy
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.isDeletedHistory
import com.linecorp.linelite.ui.android.registerListenerIfAbsent

class SearchPresenter : ViewModelStore() {

    /**
     * Message search window: 30 days back from the moment the search starts.
     */
    val maxAgeMillis = DateUtils.DAY_IN_MILLIS * 30L

    val eventBus = EventBus()

    var listState = JobExecutor()

    val searchResults = SearchResults()

    init {
        listState.scheduler = JobPolicy.defaultPolicy
    }

    override fun addListener(view: ViewModelListener) {
        super.addListener(view)
        eventBus.registerListenerIfAbsent(view)
    }

    override fun removeListener(view: ViewModelListener) {
        super.removeListener(view)
        eventBus.unregister(view)
    }


    companion object {

        @JvmStatic
        fun searchChatIds(k: SearchPresenter, s: String, job: app.job.Job? = null) {
            val chatList = ChatService.getInstance().allChats
            val filteredChatList = chatList.filter { dto -> ChatTitles.getChatTitle(dto.chatId).containsIgnoreCase(s) }
            val results = filteredChatList.map { dto -> dto.chatId }.toList()
            synchronized(k.searchResults) {
                job?.throwIfCancelled()
                k.searchResults.chatIds.addAll(results)
            }
        }


        @JvmStatic
        fun searchContactIds(k: SearchPresenter, s: String, job: app.job.Job? = null) {
            // Maps each matching friend to its mid and appends the mids to contactIds in the order
            // returned.
            val resultVector = getFriendList(s)
            val rets = resultVector.map { ex -> ex.mid }.toList()
            synchronized(k.searchResults) {
                job?.throwIfCancelled()
                k.searchResults.contactIds.addAll(rets)
            }
        }

        @JvmStatic
        fun searchGroupIds(k: SearchPresenter, s: String, job: app.job.Job? = null) {
            val ids = ChatHelper.filterChatNames(ChatHelper.joinedGroupSet.get(), s).toList()
            synchronized(k.searchResults) {
                job?.throwIfCancelled()
                k.searchResults.groupIds.addAll(ids)
            }
        }
    }

    /**
     * Starts a new local search for text and drops the one still running. Chats, friends and
     * groups are posted first; messages of the last maxAgeMillis follow, posted with searchComplete.
     * Items post their clicks to itemBus. Empty text only clears the results.
     */
    fun requestSearchList(itemBus: EventBus, text: String) {
        // Cancel before clearing, so that a job taking the lock after this point sees its
        // cancellation and throws instead of adding to the new search's results.
        listState.cancelAll()
        searchResults.pagingState.cancelAll()
        synchronized(searchResults) {
            searchResults.chatIds.clear()
            searchResults.contactIds.clear()
            searchResults.groupIds.clear()
            searchResults.messageResultMap.clear()
            searchResults.searchText = text
            searchResults.searchComplete = false
        }
        if (text.isEmpty()) {
            return
        }
        // The three quick searches run one after another, so the first post already holds chats,
        // contacts and groups together.
        listState.submit(object : app.job.JobTask(this) {
            override fun doJob() {
                searchChatIds(this@SearchPresenter, text, this)
                searchContactIds(this@SearchPresenter, text, this)
                searchGroupIds(this@SearchPresenter, text, this)
                eventBus.post(synchronized(searchResults) { throwIfCancelled(); searchResults.buildItems(itemBus) })

                // Example: a search at time T queries messages with ctime in (T minus 30 days, T];
                // note that searchMessages takes the upper bound first.
                val now = System.currentTimeMillis()
                searchMessages(text, now, now - maxAgeMillis, this)
                val event = synchronized(searchResults) {
                    throwIfCancelled()
                    searchResults.searchComplete = true
                    searchResults.buildItems(itemBus)
                }
                eventBus.post(event)
            }
        })
    }

    /**
     * Queries matching message row ids newest first, loads the rows missing from the history cache
     * in one DAO call, drops deleted ones and adds the rest to searchResults. An empty query
     * result returns before any change to the cache or the results. Cancellation is checked only
     * at the final add, so the query still runs for a cancelled job.
     */
    fun searchMessages(s: String, maxTime: Long, minTime: Long, job: app.job.Job? = null) {
        val cache = ChatService.getChatHistoryCache()
        val searchedIds = ArrayList<Int>()

        val historyDaoUtil = ChatService.getChatHistoryDao()
        val dbHelper = historyDaoUtil.chatDb
        synchronized(dbHelper) {
            val query = "SELECT id FROM ${dbHelper.chatHistoryTable} WHERE ctime <= ? AND ctime > ? AND content LIKE ? ORDER BY ctime DESC"
            // s is bound as a parameter inside %...%, so a % or _ in the search text acts as a
            // LIKE wildcard.
            val selectArgs = arrayOf(maxTime.toString(), minTime.toString(), "%${s}%")
            logSql(dbHelper.db.readableDatabase, query, selectArgs)
            val cursor = dbHelper.db.readableDatabase.rawQuery(query, selectArgs)
            if (cursor != null) {
                try {
                    if (cursor.count > 0 && cursor.moveToFirst()) {
                        do {
                            searchedIds.add(cursor.getInt(0))
                        } while (cursor.moveToNext())
                    }
                } finally {
                    cursor.closeCursor()
                }
            }
        }

        if (searchedIds.isEmpty()) {
            return
        }

        val missIds = ArrayList<Int>()
        searchedIds.forEach { id ->
            if (cache.get(id) == null) {
                missIds.add(id)
            }
        }
        // Every id missing from the cache must come back from getHistoriesByRowId and stay cached,
        // because the mapping below uses cache.get(id)!! and throws NullPointerException
        // otherwise.
        val missDtoList = historyDaoUtil.getHistoriesByRowId(missIds)
        missDtoList.forEach { dto -> cache.put(dto) }

        //note : ids keep the query's order, newest first
        val cachedList = searchedIds.map { id ->
            cache.get(id)!!
        }
        val filtered = cachedList
            .filter { dto -> dto.isDeletedHistory() == false }
            .toList()

        synchronized(searchResults) {
            job?.throwIfCancelled()
            searchResults.addMessages(filtered)
        }
    }
}
