package app.viewmodel.task

import org.greenrobot.eventbus.EventBus
import app.chat.api.searchContacts
import app.job.JobTask
import app.list.adapter.ItemBinder
import app.ui.dialog.SelectionPredicate
import app.ui.listitem.FriendItem
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.ui.android.registerListenerIfAbsent

/**
 * Friend search of the member picker. Friends whose mid is excluded are left out; the rest are
 * checked through the given selection, and the result is posted as one SelectableFriendList.
 */
class BuddySearchPresenter : ViewModelStore() {

    @JvmField
    val eventBus: EventBus = EventBus()

    override fun addListener(listener: ViewModelListener) {
        super.addListener(listener)
        eventBus.registerListenerIfAbsent(listener)
    }

    override fun removeListener(listener: ViewModelListener) {
        super.removeListener(listener)
        eventBus.unregister(listener)
    }

    /**
     * A newer search cancels the pending one, so results for an older keyword do not follow newer
     * ones.
     */
    fun searchBuddies(excludeMids: List<String>?, selection: SelectionPredicate?, keyword: String?) {
        lock.cancelAll()
        lock.submit(object : JobTask(this) {
            override fun doJob() {
                val items = ArrayList<ItemBinder<*>>()
                for (contact in searchContacts(keyword)) {
                    val mid = contact.mid ?: continue
                    if (excludeMids != null && excludeMids.contains(mid)) continue
                    items.add(FriendItem(eventBus, mid, selection, keyword, false))
                }
                eventBus.post(SelectableFriendList(items))
            }
        })
    }

    /** Same as searchBuddies, under the name the search box listener uses. */
    fun search(excludeMids: List<String>?, selection: SelectionPredicate?, keyword: String?) =
        searchBuddies(excludeMids, selection, keyword)
}
