/*
 * Searches the popular buddy lists by display name and posts the matching rows. search cancels any
 * running job and queues a SearchBuddyListsTask. The task reads the lists cached in SessionInfo,
 * or fetches them with getPopularBuddyLists when that cache is null or empty, then appends them to
 * the cache and their contacts to ContactCache. Each group yields a header followed by its
 * matching friends. All rows go out as one BuddyListItemsEvent on the presenter's own EventBus,
 * which listeners join through addListener.
 */
package app.viewmodel.task

import org.greenrobot.eventbus.EventBus
import app.chat.api.containsIgnoreCase
import app.chat.contact.ContactCache
import app.chat.contact.SessionInfo
import app.chat.contact.SharedHolder
import app.chat.tabs.DevSettings
import app.core.AppRuntime
import app.job.JobTask
import app.list.adapter.ItemBinder
import app.res.Localization
import app.rpc.result.Contact
import app.rpc.result.GetPopularBuddyListsArgs
import app.rpc.result.PopularBuddyList as PopularBuddyListInfo
import app.rpc.result.PopularBuddyListsResult
import app.ui.listitem.BuddyHeaderItem
import app.ui.listitem.FriendItem
import app.util.StringUtil
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.NetworkNotAvailableException
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import java.util.Vector
import org.apache.thrift.TApplicationException

/**
 * 搜索friend
 */
class PopularBuddySearchPresenter : ViewModelStore() {

    /**
     * Rows are built with this bus and the result is posted on it, so only listeners added through
     * addListener receive them.
     */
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

    fun search(keyword: String?) {
        // Running jobs are cancelled before the new one is queued, so a search typed over an
        // earlier one replaces it.
        lock.cancelAll()
        this.lock.execute(SearchBuddyListsTask(keyword, this))
    }

    private inner class SearchBuddyListsTask(private val keyword: String?, store: ViewModelStore) : JobTask(store) {
        override fun doJob() {
            // Offline, the task fails at once with a localized message, before it touches the
            // cache or the network.
            if (!LineApplication.isOnline()) {
                throw NetworkNotAvailableException(Localization.getMessage(175));
            }

            val sessionInfo = SessionInfo.getInstance()
            var results: List<PopularBuddyListInfo>?

            synchronized(sessionInfo) { results = sessionInfo.list }

            // A null or empty cache triggers a fetch. Otherwise the cached lists are searched as
            // they are, with no server call.
            if (results == null || results!!.isEmpty()) {
                SharedHolder.instance

                val version = SessionInfo.getInstance().version
                val isoCode: String? = if (version == null) {
                    SessionInfo.getInstance().version
                } else {
                    version
                }

                val lang = AppRuntime.deviceInfoProvider.getLanguage()

                val buddyListLanguage = if (StringUtil.isEmpty(DevSettings.overrideOaListLang.get())) {
                    lang
                } else {
                    LOG.log(LOG.LEVEL.INFO, "OASR.refresh() override lang from=$lang${DevSettings.overrideOaListLang.get()}")
                    DevSettings.overrideOaListLang.get()
                }

                // A non-empty developer override replaces the country, as the one above does the
                // language. Without it, the value read from SessionInfo is sent.
                val buddyListCountry = if (StringUtil.isEmpty(DevSettings.overrideOaListCountry.get())) {
                    isoCode
                } else {
                    LOG.log(LOG.LEVEL.INFO, "OASR.refresh() override country from=$isoCode${DevSettings.overrideOaListCountry.get()}")
                    DevSettings.overrideOaListCountry.get()
                }

                LOG.log(LOG.LEVEL.INFO, "OASR.refresh() lang=$buddyListLanguage, isoCode=$buddyListCountry")

                // send and receive run on this job's thread, so the reply is read synchronously
                // before any row is built.
                val client = AppRuntime.thriftClientFactory.getClient()
                val setValue: Boolean

                val args: GetPopularBuddyListsArgs = GetPopularBuddyListsArgs ()
                args.language = buddyListLanguage
                args.country = buddyListCountry

                client.send("getPopularBuddyLists", args)

                val result: PopularBuddyListsResult = PopularBuddyListsResult ()
                client.receive(result, "getPopularBuddyLists")
                // isSetSuccess tells a reply with lists from one without. With neither success nor
                // error, a MISSING_RESULT TApplicationException is thrown.
                setValue = result.isSetSuccess()

                if (setValue) {
                    val success = result.success
                    results = success
                    // Under the same lock as the read above, the fetched lists are appended to the
                    // session cache, so later searches skip the server. Their contacts go to
                    // ContactCache in one putAll.
                    synchronized(sessionInfo) {
                        val contactSet = Vector<Contact>()
                        for (buddyList in success) {
                            for (contact in buddyList.contacts!!) {
                                contactSet.addElement(contact)
                            }
                            sessionInfo.list.add(buddyList)
                        }
                        ContactCache.getInstance().putAll(contactSet)
                    }
                } else {
                    val error = result.error
                    if (error != null) {
                        throw error
                    }
                    else throw TApplicationException(TApplicationException.MISSING_RESULT, "");
                }
            }

            // A null keyword counts as empty, and the empty key keeps every contact.
            val key = keyword?: ""
            val items = java.util.ArrayList<ItemBinder<*>>()
            for (group in results!!) {
                val tmp = java.util.ArrayList<ItemBinder<*>>()
                // For example, title "Games" and count 40 give "Games 40".
                val groupName = group.title + " " + group.count
                // See-all is offered when the server count exceeds the contacts carried, for
                // example count 40 with 10 contacts. When a keyword is given it is turned off for
                // the header.
                val seeAllEnabled = group.count > (group.contacts?.size ?: 0)

                // same is true when a keyword is given. A contact is then kept only if its display
                // name contains the keyword, ignoring case.
                val same = !StringUtil.isEmpty(key)
                for (contact in group.contacts.orEmpty()) {
                    if(!same) {
                        tmp.add(FriendItem(eventBus, contact.mid, null, key, false))
                    } else {
                        if (contact.displayName.containsIgnoreCase(key)) {
                            tmp.add(FriendItem(eventBus, contact.mid, null, key, false))
                        }
                    }
                }

                // A group with no kept contact gets no header, so it drops out of the results.
                if (tmp.isNotEmpty()) {
                    tmp.add(0, BuddyHeaderItem(eventBus, groupName, group, seeAllEnabled && !same))
                }
                items.addAll(tmp)
            }
            // One event carries every row, groups in the order of the lists. An empty list means
            // nothing matched.
            eventBus.post(BuddyListItemsEvent(items))
        }

    }

}
