/*
 * Builds the friend list for a search keyword on a background job and delivers it to views through
 * a private EventBus. Views passed to addListener are also registered on that bus and
 * removeListener unregisters them, so posted events reach attached views. doSearch cancels pending
 * jobs, then fills one list in a fixed order (invited groups, favorites, joined groups, friends),
 * each non-empty section led by a header item. The job then updates hasUnread from two preference
 * timestamps and posts either an empty event or the filled list.
 */
package app.viewmodel.task

import org.greenrobot.eventbus.EventBus
import app.chat.api.ChatApi
import app.chat.api.containsIgnoreCase
import app.chat.api.searchContacts
import app.chat.api.sortWith
import app.chat.contact.ContactCache
import app.chat.contact.ContactUtil
import app.chat.group.util.ChatHelper
import app.job.JobTask
import app.list.adapter.ItemBinder
import app.prefs.PrefKeys
import app.res.Localization
import app.rpc.result.Chat
import app.rpc.result.Contact
import app.ui.dialog.SelectionPredicate
import app.ui.listitem.FriendItem
import app.ui.listitem.GroupListItem
import app.ui.listitem.OaFolderItem
import app.util.StringUtil
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.FriendListItemsEmptyEvent as FriendListEmptyEvent
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.FriendListItemsEvent
import com.linecorp.linelite.ui.android.listing.recycleritem.FriendListSectionUiItem
import com.linecorp.linelite.ui.android.listing.recycleritem.FriendListSectionUiItem.Type
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import java.util.LinkedList

class FriendSearchPresenter : ViewModelStore() {

    /**
     * Every header and item built by doSearch is handed this bus, the same one the views are
     * registered on.
     */
    val eventBus = EventBus()
    /**
     * Rewritten by each finished search job from the recommendation timestamps.
     */
    var hasUnread = false

    override fun addListener(view: ViewModelListener) {
        super.addListener(view)
        eventBus.registerListenerIfAbsent(view)
    }

    override fun removeListener(view: ViewModelListener) {
        super.removeListener(view)
        eventBus.unregister(view)
    }

    /**
     * Full search: favorites are included, folded sections stay folded and flagged contacts may be
     * gathered into a folder.
     */
    fun search(keyword: String) =
        doSearch(keyword, true, null)

    /**
     * Selection mode: favorites are skipped, folded sections are expanded anyway and every item
     * gets checkMarker.
     */
    fun searchWithMarker(keyword: String, checkMarker: SelectionPredicate?) =
        doSearch(keyword, false, checkMarker)

    fun doSearch(keyword: String, withFriends: Boolean, checkMarker: SelectionPredicate?) {
        // Earlier jobs are cancelled before the new one is submitted, so searches do not pile up
        // as the keyword changes.
        lock.cancelAll()
        lock.submit(object : JobTask(this) {
            override fun doJob() {
                // Shared by the four local builders; each header's last argument, list.isEmpty(),
                // is true only when that header lands at index 0.
                val list = ArrayList<ItemBinder<*>>()
                val hasKeyword = !StringUtil.isEmpty(keyword)

                fun addInvitedGroups() {
                    // Invited groups appear only with no keyword and no selection predicate.
                    if (hasKeyword || checkMarker != null) {
                        return
                    }

                    val ids = ChatHelper.filterChatNames(ChatHelper.invitedGroupSet.get(), "")
                    if (ids.isNotEmpty()) {
                        // Passes false where the other headers pass their fold preference and
                        // hasKeyword; the count text is the number of invited ids.
                        val folder = FriendListSectionUiItem(eventBus, Type.InvitedGroup, "${ids.size}",false, false, list.isEmpty())
                        list += folder

                        ids.forEach { id ->
                            val item = GroupListItem(eventBus, id, null, null)
                            // Invited groups are marked new, whereas joined groups below set isNew
                            // to false.
                            item.isNew = true
                            item.searchText = ChatHelper.getChatName(id)
                            list += item
                        }
                    }
                }

                fun addFavorites() {
                    if (!withFriends) {
                        return
                    }

                    // attribute bit 8 marks a favorite contact; a blocked or hidden friend is not listed
                    val contacts = ContactCache.getInstance().getAll()
                        .filter { it != null && (it.settings and 8L) != 0L && ContactUtil.isFriendContact(it, false) && !ContactUtil.isContactHidden(it) }
                        .filter { StringUtil.isEmpty(keyword) || containsIgnoreCase(it.displayName, keyword) }
                    // Favorite groups come from joined group ids resolved through ChatApi.getChat;
                    // ids with no chat are dropped by mapNotNull.
                    val groups = ChatHelper.joinedGroupSet.get()
                        .mapNotNull { ChatApi.getChat(it) }
                        .filter { ChatHelper.isFavorite(it) }
                        .filter { StringUtil.isEmpty(keyword) || containsIgnoreCase(it.chatName, keyword) }
                        .toList()
                    if (contacts.isNotEmpty() || groups.isNotEmpty()) {
                        val favorites = LinkedList<Any>()
                        contacts.forEach { favorites += it }
                        groups.forEach { favorites += it }
                        // Contacts and chats are merged before sorting, so favorites interleave in
                        // TimestampComparator order instead of contacts first.
                        favorites.sortWith(TimestampComparator.instance)
                        val hasKeyword = !StringUtil.isEmpty(keyword)
                        val folder = FriendListSectionUiItem(eventBus, Type.Favorite, favorites.size.toString(), PrefKeys.foldFriendListFavorite.get(), hasKeyword, list.isEmpty())
                        list += folder
                        // The header is added regardless; items follow only when the section is
                        // unfolded or a keyword is set. Example: fold on and empty keyword gives
                        // just the header with its count.
                        if (!PrefKeys.foldFriendListFavorite.get() || hasKeyword) {
                            favorites.forEach { item ->
                                when (item) {
                                    is Contact -> {
                                        // In selection mode the last constructor flag is false,
                                        // otherwise true; updateIconRes runs on every created
                                        // FriendItem.
                                        if (checkMarker != null) {
                                            list += FriendItem(eventBus, item.mid, checkMarker, keyword, false).also { FriendItem.updateIconRes(it) }
                                        } else {
                                            list += FriendItem(eventBus, item.mid, null, keyword, true).also { FriendItem.updateIconRes(it) }
                                        }
                                    }
                                    is Chat -> {
                                        if (checkMarker != null) {
                                            list += GroupListItem(eventBus, item.chatMid, checkMarker, keyword).also{
                                                it.searchText = ChatHelper.getChatName(item.chatMid)
                                            }
                                        } else {
                                            list += GroupListItem(eventBus, item.chatMid, null, keyword).also {
                                                it.isNew = false
                                                it.searchText = ChatHelper.getChatName(item.chatMid)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                fun addJoinedGroups() {
                    // Joined ids are filtered by the keyword here, and their count becomes the
                    // header text.
                    val ids = ChatHelper.filterChatNames(ChatHelper.joinedGroupSet.get(), keyword)
                    if (ids.isNotEmpty()) {
                        val hasKeyword = !StringUtil.isEmpty(keyword)
                        val folder = FriendListSectionUiItem(eventBus, Type.JoinedGroup, "${ids.size}", PrefKeys.foldFriendListJoinedGroup.get(), hasKeyword, list.isEmpty())
                        list += folder
                        // Unlike favorites, selection mode (withFriends false) also forces this
                        // section open.
                        if (!PrefKeys.foldFriendListJoinedGroup.get() || hasKeyword || !withFriends) {
                            ids.forEach { id ->
                                if (checkMarker != null) {
                                    list += GroupListItem(eventBus, id, checkMarker, keyword).also{
                                        it.searchText = ChatHelper.getChatName(id)
                                    }
                                } else {
                                    list += GroupListItem(eventBus, id, null, keyword).also {
                                        it.isNew = false
                                        it.searchText = ChatHelper.getChatName(id)
                                    }
                                }
                            }
                        }
                    }
                }

                fun addFriends() {
                    val contacts = searchContacts(keyword)

                    if (contacts.isNotEmpty()) {
                        val hasKeyword = !StringUtil.isEmpty(keyword)
                        val folder = FriendListSectionUiItem(eventBus, Type.Friend, "${contacts.size}", PrefKeys.foldFriendListFriends.get(), hasKeyword, list.isEmpty())
                        list += folder

                        // Index just after the Friend header, kept so the flagged-contact folder
                        // can be inserted there after the plain items are appended.
                        val folderInsertPosition = list.size

                        fun addFriendItems() {
                            val oaMids = ArrayList<String>()
                            var hasFlaggedContacts = false

                            contacts.forEach {
                                val mid = it.mid
                                // Contacts are diverted only in full search with no keyword;
                                // flagged ones collect in oaMids and get no FriendItem here. With
                                // a keyword every contact is listed normally.
                                if (!hasKeyword && ContactCache.getInstance().isFlagged(mid) && withFriends) {
                                    oaMids += mid
                                    hasFlaggedContacts = true
                                } else {
                                    if (checkMarker != null) {
                                        list += FriendItem(eventBus, mid, checkMarker, keyword, false).also { FriendItem.updateIconRes(it) }
                                    } else {
                                        list += FriendItem(eventBus, mid, null, keyword, true).also { FriendItem.updateIconRes(it) }
                                    }
                                }
                            }

                            if (hasFlaggedContacts) {
                                // The label is localized message 31 followed by the count, so
                                // three flagged contacts end the label with 3.
                                val folder = OaFolderItem(eventBus, "${Localization.getMessage(31)} ${oaMids.size}")
                                // Inserting at folderInsertPosition places the folder directly
                                // under the Friend header, above the friends appended in the loop.
                                list.add(folderInsertPosition, folder)
                            }
                        }

                        // Same fold rule as joined groups: items are built only when unfolded,
                        // when a keyword is set or in selection mode.
                        if (!PrefKeys.foldFriendListFriends.get() || hasKeyword || !withFriends) {
                            addFriendItems()
                        }
                    }
                }

                // This call order fixes the on-screen section order and decides which header sees
                // an empty list.
                addInvitedGroups()
                addFavorites()
                addJoinedGroups()
                addFriends()

                // A positive difference means a recommendation arrived after the last one
                // displayed; e.g. 200 minus 150 sets hasUnread true, while equal times set it
                // false.
                hasUnread = PrefKeys.lastReceivedRecommendContactTime.value - PrefKeys.lastDisplayedRecommendContactTime.value > 0

                // An empty list posts the empty event carrying whether a keyword was set;
                // otherwise the full list is posted.
                if (list.isEmpty()) {
                    eventBus.post(FriendListEmptyEvent(hasKeyword))
                } else {
                    eventBus.post(FriendListItemsEvent(list))
                }
            }
        })
    }
}
