/*
 * Loads buddy contacts and turns them into list items posted on the presenter's event bus. When
 * fetchCount is positive it calls getBuddyContacts with a language and a country, each replaced by
 * its developer-setting override whenever that override is non-empty. The call asks for fetchCount
 * entries from index 0. Every returned contact becomes a FriendItem and goes into the
 * ContactCache, and one BuddyCategoryListItemsEvent is posted at the end.
 */
package app.viewmodel.task

import app.chat.contact.ContactCache
import app.chat.contact.SessionInfo
import app.chat.contact.SharedHolder
import app.chat.tabs.DevSettings
import app.core.AppRuntime
import app.job.JobTask
import app.list.adapter.ItemBinder
import app.rpc.result.Contact
import app.rpc.result.GetBuddyContactsArgs
import app.rpc.result.GetBuddyContactsResult
import app.ui.listitem.FriendItem
import app.util.StringUtil
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.app.module.base.log.LOG
import java.util.ArrayList
import java.util.Vector
import org.apache.thrift.TApplicationException

class FetchBuddyContactsTask(private val presenter: PopularBuddySearchPresenter, private val type: String?, private val fetchCount: Int, listener: ViewModelStore)
    : JobTask(listener) {

    override fun doJob() {
        val contacts: MutableCollection<Contact>
        val items = ArrayList<ItemBinder<*>>()

        val lang = AppRuntime.deviceInfoProvider.getLanguage()
        val sessionInfo = SessionInfo.getInstance()
        // The language comes from the device, while the country is taken from the session's
        // version value.
        val rpcLang: String?
        val country: String? = sessionInfo.version

        SharedHolder.instance

        // With a zero or negative count no request is made, and an event with an empty item list
        // is still posted.
        if (fetchCount > 0) {

            rpcLang = if (StringUtil.isEmpty(DevSettings.overrideOaListLang.get())) {
                lang
            } else {
                LOG.log(LOG.LEVEL.INFO, "OASR.refresh() override lang from=$lang${DevSettings.overrideOaListLang.get()}")
                DevSettings.overrideOaListLang.get()
            }

            val rpcCountry = if (StringUtil.isEmpty(DevSettings.overrideOaListCountry.get())) {
                country
            } else {
                LOG.log(LOG.LEVEL.INFO, "OASR.refresh() override country from=$country${DevSettings.overrideOaListCountry.get()}")
                DevSettings.overrideOaListCountry.get()
            }

            val client = AppRuntime.thriftClientFactory.getClient()
            val setValue: Boolean
            val args: GetBuddyContactsArgs = GetBuddyContactsArgs ()
            args.language = rpcLang
            args.country = rpcCountry
            args.classification = type
            // The primitive fields also have their is-set flags marked; for example, a fetchCount
            // of 20 requests entries 0 through 19.
            args.fromIndex = 0; args.setFromIndexIsSet(true)
            args.count = fetchCount; args.setCountIsSet(true)
            client.send("getBuddyContacts", args)
            val result: GetBuddyContactsResult = GetBuddyContactsResult ()
            client.receive(result, "getBuddyContacts")
            setValue = result.isSetSuccess()

            if (setValue) {
                contacts = result.success
            } else {
                val error = result.error
                // A server error is rethrown; with neither success nor error set, a MISSING_RESULT
                // exception is thrown instead.
                if (error != null) {
                    throw error
                }
                else throw TApplicationException(TApplicationException.MISSING_RESULT, "");
            }

        } else {
            contacts = Vector()
        }

        for (contact in contacts) {
            items.add(FriendItem(presenter.eventBus, contact.mid, null, "", false))
            // Each item refers to its contact only by mid, while the full contact object is stored
            // in the cache.
            ContactCache.getInstance().put(contact)
        }

        presenter.eventBus.post(BuddyCategoryListItemsEvent(items))
    }

}
