/*
 * Builds the list of recommended contacts, grouped by contact type with one header per group, and
 * posts it as a RecommendContactItemsEvent on the presenter's own EventBus. A view that attaches
 * through addListener is registered on that bus, and contactListener is subscribed to the
 * ContactCache notifier so cache notifications re-run reloadContacts. removeListener takes the
 * view off the bus and detaches from the cache only once no views remain. reloadContacts does its
 * work in a JobTask submitted through the store's lock.
 */
package app.viewmodel.task

import org.greenrobot.eventbus.EventBus
import app.chat.api.ChatApi
import app.chat.api.formatResource
import app.chat.api.getLocalSetting
import app.chat.contact.ContactCache
import app.chat.tabs.DevSettings
import app.job.JobTask
import app.list.adapter.ItemBinder
import app.prefs.PrefKeys
import app.rpc.result.ContactStatus
import app.rpc.result.ContactType
import app.ui.listitem.ContactTypeHeaderItem
import app.ui.listitem.RecommendFriendItem
import app.util.Callback2
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.ui.android.registerListenerIfAbsent

class ContactListPresenter : ViewModelStore() {
    /**
     * A separate bus instance, so only views registered here get these events; it is also handed
     * to every item as its emitter.
     */
    val eventBus = EventBus()
    /**
     * The same callback object must be passed to both addListener and removeListener on the
     * notifier, or the cache subscription is not removed.
     */
    var contactListener: Callback2 = Callback2 { reloadContacts() }

    override fun addListener(view: ViewModelListener) {
        super.addListener(view)
        ContactCache.getInstance().notifier.addListener(contactListener)
        eventBus.registerListenerIfAbsent(view)
    }

    override fun removeListener(view: ViewModelListener) {
        super.removeListener(view)
        eventBus.unregister(view)
        // The cache subscription stays attached while any view is still registered.
        if (hasNoListeners()) {
            ContactCache.getInstance().notifier.removeListener(contactListener)
        }
    }

    fun reloadContacts() {
        lock.submitDefault(object : JobTask(this) {
            override fun doJob() {
                val GROUP = ContactType.GROUP
                val emitter = eventBus
                // The order GROUP, PHONE, USERID, QRCODE sets the header order, and only these
                // types get a typed header with their own fold setting.
                val allowForeverTypes = ArrayList<ContactType>()
                val groupedContacts = HashMap<ContactType, ArrayList<RecommendFriendItem>>()
                allowForeverTypes.add(GROUP)
                allowForeverTypes.add(ContactType.PHONE)
                allowForeverTypes.add(ContactType.USERID)
                allowForeverTypes.add(ContactType.QRCODE)
                val allRecommends = ContactCache.getInstance().all.filter {
                    ContactStatus.RECOMMEND === it.status
                }
                allRecommends.forEach {
                    val cType = it.type
                    if (!groupedContacts.containsKey(cType)) {
                        groupedContacts[cType] = ArrayList<RecommendFriendItem>()
                    }
                    // Only GROUP contacts get a name here: the group chat's name passed through
                    // formatResource, or empty when no chat is found for the groupMid.
                    val contactName = when(cType) {
                        GROUP -> ChatApi.getGroupChat(it.groupMid ?: "")?.let { chat ->
                            formatResource(2, chat.chatName)
                        }
                        else -> ""
                    } ?: ""
                    // in developer debug mode, types without their own header are marked with their name
                    val debugMark = if (DevSettings.developerDebug.get()) {
                        // The mark is added only in debug mode and only for types outside the four
                        // above.
                        if (!allowForeverTypes.contains(cType)) {
                            "DEBUG [" + when (cType.ordinal) {
                                0 -> "MID"
                                1 -> "PHONE"
                                2 -> "EMAIL"
                                3 -> "USERID"
                                4 -> "PROXIMITY"
                                5 -> "GROUP"
                                6 -> "USER"
                                7 -> "QRCODE"
                                8 -> "PROMOTION_BOT"
                                9 -> "CONTACT_MESSAGE"
                                10 -> "FRIEND_REQUEST"
                                11 -> "REPAIR"
                                12 -> "FACEBOOK"
                                13 -> "SINA"
                                14 -> "RENREN"
                                15 -> "FEIXIN"
                                16 -> ""
                                17 -> "BEACON"
                                else -> "Unknown:" + cType.value
                            } + "" + it.groupMid
                        } else ""
                    } else ""
                    // The list for cType exists because of the containsKey check above.
                    groupedContacts[cType]!!.add(
                            RecommendFriendItem(
                                    emitter,
                                    it.mid,
                                    debugMark + contactName,
                                    it.displayName
                            )
                    )
                }
                val items = ArrayList<ItemBinder<*>>()
                // Priority types come first in allowForeverTypes order, then the rest in HashMap
                // iteration order; for example, keys {EMAIL, USERID, GROUP} give GROUP, USERID,
                // EMAIL.
                val recmds = groupedContacts.keys
                val sortedByPriority = ArrayList<ContactType>()
                allowForeverTypes.forEach {
                    if (recmds.contains(it)) {
                        sortedByPriority.add(it)
                    }
                }
                recmds.forEach {
                    if (!sortedByPriority.contains(it)) {
                        sortedByPriority.add(it)
                    }
                }
                sortedByPriority.forEach {
                    val current = groupedContacts[it] as ArrayList<RecommendFriendItem>
                    current.sortWith(MidComparator())
                    val itemCount = current.size

                    // The header shows only the item count; for example, three contacts give "3".
                    val headerText = itemCount.toString()
                    if (allowForeverTypes.contains(it)) {
                        // When folded, only the header is added and that type's contacts are left
                        // out.
                        val folded = it.getLocalSetting().get()
                        items.add(ContactTypeHeaderItem(emitter, it, headerText, folded))
                        if (!folded) items.addAll(current)
                    } else {
                        // Each other type gets its own header with a null type, and all of them
                        // share this single fold setting.
                        val folded = PrefKeys.foldRecommendListContactTypeEtc.get()
                        items.add(ContactTypeHeaderItem(emitter, null, headerText, folded))
                        if (!folded) items.addAll(current)
                    }
                }

                // The whole list goes out in one event, and it is empty when there are no
                // recommended contacts.
                emitter.post(
                    RecommendContactItemsEvent(items)
                )
            }
        })
    }
}
