/*
 * Builds the friend list in two parallel lists: each add* helper appends row items to uList and
 * one section header to jList. A helper adds nothing when its source is empty. Whether rows are
 * added depends on the section's fold preference, on whether a search keyword is present, and on
 * flag z, which loadFriendList sets true for the plain list and false when a CheckMarker drives
 * selection.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import app.chat.contact.ContactCache
import addon.headergrid.c
import com.linecorp.linelite.app.main.chat.ChatUtil
import com.linecorp.linelite.app.main.chat.dao.GroupDao
import app.chat.contact.ExtendedContact
import com.linecorp.linelite.app.module.resource.StringResources
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel
import com.linecorp.linelite.app.module.base.util.StringUtils
import com.linecorp.linelite.app.module.store.PreferenceStore
import com.linecorp.linelite.ui.android.common.CheckMarker
import app.ui.listitem.FriendItem
import com.linecorp.linelite.ui.android.common.GroupItem
import com.linecorp.linelite.ui.android.common.OaFolderItem
import com.linecorp.linelite.ui.android.friendlist.FriendListHeaderItem
import java.util.ArrayList
import java.util.Vector

class FriendListViewModel : BaseViewModel() {
    @JvmField
	var refreshing = false

    fun loadFriendList(str: String?) {
        loadFriends(str, true, null)
    }

    fun loadFriendList(str: String?, checkMarker: CheckMarker?) {
        loadFriends(str, false, checkMarker)
    }

    /**
     * Cancels jobs queued on the executor before submitting, so a fresh load replaces any earlier
     * one still pending; the job gets this view model both as owner and as callback.
     */
    private fun loadFriends(str: String?, z: Boolean, checkMarker: CheckMarker?) {
        jobExecutor.cancelAll()
        submitJob(LoadFriendListJob(this, this, str, z, checkMarker))
    }

    enum class CallbackCode : com.linecorp.linelite.app.module.base.mvvm.CallbackCode {
        UPDATE_FRIEND_LIST,
        UPDATE_FRIEND_LIST_EMPTY,
        UPDATE_FRIEND_LIST_EMPTY_SEARCH_RESULT
    }

    companion object {
        @JvmStatic
        fun addFriends(jList: ArrayList<Any>, uList: ArrayList<Any>, jList2: Vector<ExtendedContact>, str: String?, z: Boolean, checkMarker: CheckMarker?) {
            if (jList2.isEmpty()) return
            var move = false
            // isEmpty is true when str holds text, that is, while a search is active.
            val isEmpty = StringUtils.isEmpty(str).not()
            val oaList = ArrayList<String>()
            // Rows are built unless the friends section is folded; a search or a selection list (z
            // false) always shows them, ignoring the fold setting.
            if (!PreferenceStore.getInstance().isFoldFriendListFriends() || isEmpty || !z) {
                val index = uList.size
                for (next in jList2) {
                    val userMid = next.contact.mid
                    // Only in the plain list with no keyword are flagged contacts kept out of the
                    // rows and counted for a folder entry instead.
                    if (!isEmpty && ContactCache.getInstance().isFlagged(userMid) && z) {
                        oaList.add(userMid)
                        move = true
                    } else if (checkMarker != null) {
                        uList.add(FriendItem.create(userMid, checkMarker, str))
                    } else {
                        uList.add(FriendItem.create(userMid, true, str))
                    }
                }
                if (move) {
                    // The folder row goes at the position where this section's rows began, so it
                    // comes before the friend rows.
                    uList.add(index, OaFolderItem(StringResources.getString(49) + " " + oaList.size))
                }
            }
            // The header count treats the folder as one row: with z true, 10 contacts of which 3
            // are flagged give 10 - (3 - 1) = 8, meaning 7 friend rows plus the folder; when the
            // section is folded, oaList stays empty and the full size is used.
            val size = jList2.size - (if (!z || oaList.isEmpty()) 0 else oaList.size - 1)
            val uListHeaderItem = FriendListHeaderItem(FriendListHeaderItem.Type.Friend, size, PreferenceStore.getInstance().isFoldFriendListFriends() && z, isEmpty)
            uListHeaderItem.friendCount = jList2.size
            jList.add(uListHeaderItem)
        }

        @JvmStatic
        fun addFavorites(jList: ArrayList<Any>, uList: ArrayList<Any>, jList2: Vector<ExtendedContact>, str: String?, checkMarker: CheckMarker?) {
            if (jList2.isEmpty()) return
            val isEmpty = StringUtils.isEmpty(str).not()
            // Favorites ignore z: rows appear when the section is unfolded or a search is active,
            // and the header is added either way.
            if (!PreferenceStore.getInstance().isFoldFriendListFavorite() || isEmpty) {
                for (next in jList2) {
                    if (checkMarker != null) {
                        uList.add(FriendItem.create(next.contact.mid, checkMarker, str))
                    } else {
                        uList.add(FriendItem.create(next.contact.mid, true, str))
                    }
                }
            }
            jList.add(FriendListHeaderItem(FriendListHeaderItem.Type.Favorite, jList2.size, PreferenceStore.getInstance().isFoldFriendListFavorite(), isEmpty))
        }

        @JvmStatic
        fun addJoinedGroups(jList: ArrayList<Any>, uList: ArrayList<Any>, str: String?, z: Boolean, checkMarker: CheckMarker?) {
            // Without a keyword the active chats are listed; with one, getChatIdsByMid(str)
            // supplies the matches.
            val chatIds = if (StringUtils.isEmpty(str)) ChatUtil.getInstance().activeChatIds else ChatUtil.getInstance().getChatIdsByMid(str)
            if (chatIds.isEmpty()) return
            var isEmpty = StringUtils.isEmpty(str)
            isEmpty = isEmpty.not()
            // Here folding also requires no keyword and z true, so searches and selection lists
            // always get group rows.
            val fold = PreferenceStore.getInstance().isFoldFriendListJoinedGroup() && !isEmpty && z
            if (!fold) {
                for (next in chatIds) {
                    if (checkMarker != null) {
                        val item = GroupItem()
                        item.mid = next
                        item.keyword = str
                        item.checkMarker = checkMarker
                        item.displayName = GroupDao.getInstance().getGroupName(next)
                        uList.add(item)
                    } else {
                        uList.add(GroupItem.create(next, false, str))
                    }
                }
            }
            // The header's fold flag uses only the preference and z, not the keyword.
            jList.add(FriendListHeaderItem(FriendListHeaderItem.Type.JoinedGroup, chatIds.size, PreferenceStore.getInstance().isFoldFriendListJoinedGroup() && z, isEmpty))
        }

        @JvmStatic
        fun addAllGroups(jList: ArrayList<Any>, uList: ArrayList<Any>) {
            // Lists every id from chatIds with no keyword, fold or selection handling; the header
            // comes from c with a label and the count.
            var chatIds: ArrayList<String?> = ChatUtil.getInstance().chatIds
            if (chatIds.isEmpty()) return
            for (next in chatIds) {
                uList.add(GroupItem.create(next, true, null))
            }
            jList.add(c(StringResources.getString(281) + " " + chatIds.size, chatIds.size))
        }
    }
}
