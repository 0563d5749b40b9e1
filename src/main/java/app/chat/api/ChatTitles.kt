/*
 * Builds the titles shown for chats and the labels made from member names, and also deletes the
 * chat folders under the files root and the cache root. getChatTitle works only for chats the chat
 * service knows, and picks a rule by the type parsed from the chat id. User chats use the contact
 * name. Groups use their stored name after access and invite checks. Rooms use a custom name from
 * settings when one is set, and otherwise the joined member names. Any other case returns an empty
 * string.
 */
package app.chat.api

import app.chat.contact.ContactManager
import app.chat.api.ChatApi as GroupChatService
import app.chat.contact.ContactUtil
import app.chat.group.util.ChatHelper
import app.chat.tabs.DevSetting
import app.core.AppRuntime
import app.notify.TextFormatter
import app.res.Localization
import app.util.FileUtil
import app.util.StringUtil
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.store.file.ExternalStorageException
import com.linecorp.linelite.ui.android.parseMidType
import app.rpc.result.ChatType
import java.io.File
import java.util.Vector

object ChatTitles {
    @JvmField
    val eContactDao = ContactManager.instance
    @JvmField
    val titleFormatter: TextFormatter = AppRuntime.chatStringFormatter

    /**
     * The method deletes the chat folders rather than creating them. A storage error is caught
     * only for the cache-root delete, where it is logged and ignored; the files-root delete has no
     * handler.
     */
    fun createChatDirectories() {
        var dirPath = "${AppRuntime.pathProvider.filesRootPath}chat${File.separator}"
        FileUtil.deletePath(dirPath)
        try {
            dirPath = "${AppRuntime.pathProvider.cacheRootPath}chat${File.separator}"
            FileUtil.deletePath(dirPath)
        } catch (e: ExternalStorageException) {
            LOG.logFullException(e, "")
        }
    }

    @JvmStatic
    fun getChatTitle(chatId: String): String {
        val chatService: ChatService = ChatService.instance
        val chat = chatService.getChat(chatId)
        if (chat != null) {
            // Chat types other than user, group and room reach the final return "".
            when (parseMidType(chatId)) {
                ChatType.USER -> {
                        // When no contact name is found, the formatter's unknown-room title is
                        // used.
                        val contact = eContactDao.getContactName(chatId, null)
                        return contact?.displayName ?: titleFormatter.roomTitleUnknown
                }
                ChatType.GROUP -> {
                    val groupChat = GroupChatService.getGroupChat(chatId)
                    if (groupChat != null) {
                        val chatTitle: String?
                        if (ChatHelper.canAccessChat(groupChat.chatMid)) {
                            chatTitle = groupChat.chatName
                        } else {
                            chatTitle =
                                if (ChatHelper.isInvitedGroup(groupChat.chatMid)) {
                                    groupChat.chatName
                                } else {
                                    Localization.getMessage(131)
                                }
                        }
                        return chatTitle ?: Localization.getMessage(122)
                    } else {
                        return Localization.getMessage(122)
                    }
                }
                ChatType.ROOM -> {
                    val room = GroupChatService.getRoom(chatId)
                    if (room == null) {
                        // The refresh is only requested here: room stays null for this call, so it
                        // still returns the unknown-room title.
                        GroupChatService.refreshRoom(chatId)
                    }
                    // A room with zero members also gets the unknown-room title.
                    if (room != null && room.memberCount != 0) {
                        // The custom name is used only when the setting is on and this chat id has
                        // a non-empty entry in the JSON map.
                        if (DevSetting.ENABLE_ROOM_CUSTOM_DISPLAY_NAME.get()
                            && !StringUtil.isEmpty(DevSetting.jsonRoomCustomDisplayName.get().optString(chatId))) {
                            return DevSetting.jsonRoomCustomDisplayName.get().optString(chatId)
                        }
                        // Names are joined in member order; members with no known name get the
                        // unknown-name text.
                        val mids = ContactUtil.getMids(room.members)
                        val names = Vector<String>()
                        for (mid in mids) {
                            names.add(ContactUtil.getUserNameOrUnknown(mid))
                        }
                        return titleFormatter.join(names)
                    } else {
                        return titleFormatter.roomTitleUnknown
                    }
                }
                else -> {}
            }
        }
        return ""
    }

    fun formatMemberNames(mids: ArrayList<String>): String {

        // For example, 3 mids give " (3)". If the joined names are 60 characters, 60 + 4 > 50, so
        // the code keeps 50 − 4 − 2 = 44 characters and adds ".." and " (3)", which gives exactly
        // 50. An empty list adds no count.
        var countAppend = if (mids.isNotEmpty())  " (${mids.size})" else ""

        val names = Vector<String>()
        mids.map {
            names.add(ContactUtil.getUserNameOrUnknown(it))
        }
        var newName = titleFormatter.join(names)
        if (newName.length + countAppend.length > 50) {
            // The cut index is always within range, because this branch runs only when the name is
            // longer than 50 minus the count length.
            newName = "${newName.substring(0, 50 - countAppend.length -2)}..$countAppend"
        } else {
            newName += countAppend
        }

        return newName
    }

    fun isUserOrGroupChat(chatId: String): Boolean {
        val type = parseMidType(chatId)
        return type == ChatType.USER || type == ChatType.GROUP
    }

    /**
     * The stored name of the group, or null when the group is not known here.
     */
    fun getGroupName(groupId: String): String? = GroupChatService.getGroupChat(groupId)?.chatName
}
