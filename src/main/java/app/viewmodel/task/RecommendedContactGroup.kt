package app.viewmodel.task

import app.chat.api.ChatApi
import app.chat.group.util.ChatHelper
import app.rpc.result.Contact

/**
 * For a contact recommended through a group (ContactType.GROUP): the joined group that has this
 * contact among its members, or null when none of the stored groups lists it.
 */
val Contact.groupMid: String?
    get() = ChatHelper.joinedGroupSet.get().firstOrNull { groupId ->
        ChatApi.getGroupChat(groupId)?.extra?.getGroupExtra()?.memberMids?.containsKey(mid) == true
    }
