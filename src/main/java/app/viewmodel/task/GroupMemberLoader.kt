/*
 * Turns the messages stored under groupId in a SearchResults cache into SearchMessageItems, each
 * tagged with the cache's current searchText, and returns them as the job result.
 */
package app.viewmodel.task

import org.greenrobot.eventbus.EventBus
import app.job.CancelableJob
import app.ui.listitem.SearchMessageItem
import app.util.ResultCallback

class GroupMemberLoader(
        val cache: SearchResults,
        val groupId: String?,
        val emitter: EventBus,
        val scheduler: ResultCallback,
        callback: ResultCallback

) : CancelableJob(callback) {
    override fun compute(): Any? {
        val items = ArrayList<SearchMessageItem>()

        cache.run {
            // Holding the cache's monitor keeps the map and searchText consistent with other code
            // that locks the same object.
            synchronized(this) {
                // A missing key gives an empty list.
                messageResultMap[groupId]?.forEach {
                    items.add(
                            SearchMessageItem(
                                    emitter,
                                    it,
                                    searchText
                            )
                    )
                }
            }
        }

        return items
    }

}
