/*
 * Answers questions about group and room chats by reading the ChatApi group cache and two
 * persisted id sets, one for invited groups and one for joined groups. Name lookups that miss the
 * cache return an empty string and queue a group refresh. Filtering and sorting look each name up
 * again through ChatApi, so their results follow whatever the cache holds at call time.
 */
package app.chat.group.util

import app.chat.api.ChatApi
import app.chat.api.compareNullable
import app.chat.api.containsIgnoreCase
import app.migration.StringSetStore
import app.rpc.result.Chat
import app.rpc.result.ChatType
import app.util.StringUtil
import com.linecorp.linelite.app.main.chat.group.InvitedGroupSetDao
import com.linecorp.linelite.app.main.chat.group.JoinedGroupSetDao
import com.linecorp.linelite.ui.android.parseMidType

object ChatHelper {
    @JvmField
    val invitedGroupSet: StringSetStore = InvitedGroupSetDao.instance
    @JvmField
    val joinedGroupSet: StringSetStore = JoinedGroupSetDao.instance

    @JvmStatic
    fun getChatName(groupId: String): String {
        val chat = ChatApi.getGroupChat(groupId)
        if (chat != null) {
            return chat.chatName
        }
        // A cache miss queues a refresh and returns an empty name at once instead of waiting, so
        // callers must handle an empty result.
        ChatApi.groupLoader.enqueueGroupRefresh(groupId)
        return ""
    }

    @JvmStatic
    fun isFavoriteById(chatId: String): Boolean {
        return isFavorite(ChatApi.getGroupChat(chatId))
    }

    @JvmStatic
    fun isFavorite(chat: Chat?): Boolean {
        // A missing chat and a missing timestamp both count as 0, so only a positive timestamp
        // marks a favorite.
        val favoriteTimestamp = chat?.favoriteTimestamp ?: 0L
        return favoriteTimestamp > 0L
    }

    @JvmStatic
    fun isInvitedGroup(chatId: String): Boolean {
        return invitedGroupSet.containsId(chatId)
    }

    @JvmStatic
    fun canAccessChat(chatId: String): Boolean {
        val type = parseMidType(chatId)
        if (type != null) {
            // Only ROOM and GROUP ids can give true: rooms are checked through ChatApi and groups
            // by membership in the joined set. Any other type, or a null parse result, gives
            // false.
            return when (type) {
                ChatType.ROOM -> ChatApi.hasRoom(chatId)
                ChatType.GROUP -> joinedGroupSet.containsId(chatId)
                else -> false
            }
        }
        return false
    }

    @JvmStatic
    fun hasGroupName(groupId: String): Boolean {
        return joinedGroupSet.containsId(groupId)
    }

    fun filterChatNames(chatIds: Set<String>, query: String): ArrayList<String> {
        val names = ArrayList<String>()
        val iterator = chatIds.iterator()
        while (iterator.hasNext()) {
            val chatId = iterator.next()
            // An empty query keeps every id. Otherwise an id is kept only when containsIgnoreCase
            // matches its cached name, which is null for an id with no cached chat.
            val matched = StringUtil.isEmpty(query) || containsIgnoreCase(ChatApi.getGroupChat(chatId)?.chatName, query)
            if (matched) {
                names.add(chatId)
            }
        }
        // The result holds chat ids, not names, ordered by their cached chat names through
        // compareNullable.
        return ArrayList(names.sortedWith(ChatNameComparator()))
    }

    private class ChatNameComparator<T> : Comparator<T> {
        override fun compare(lhs: T, rhs: T): Int {
            return compareNullable(ChatApi.getGroupChat(lhs as String)?.chatName, ChatApi.getGroupChat(rhs as String)?.chatName)
        }
    }
}
