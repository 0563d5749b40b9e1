/*
 * Builds the member list for a group screen and pushes it to the group view model. doJob reads the
 * group chat and adds a header with a count, followed by one FriendItem per member mid. It then
 * does the same for invitees and emits the combined list as UPDATE_LOAD_MEMBERS.
 */
package app.viewmodel.task

import org.greenrobot.eventbus.EventBus
import app.chat.api.ChatApi
import app.job.JobTask
import app.list.adapter.ItemBinder
import app.res.Localization
import app.ui.listitem.FriendItem
import app.ui.listitem.ListHeaderItem
import app.viewmodel.ViewModelResult
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel

class LoadGroupMembersTask(val viewModel: GroupViewModel, val groupId: String?, val eventBus: EventBus, store: ViewModelStore): JobTask(store) {
    override fun doJob() {

        // groupId must be non-null. When the group chat is not found, the method returns without
        // emitting anything.
        val chat = ChatApi.getGroupChat(groupId!!) ?: return

        val list = ArrayList<ItemBinder<*>>()
        var linkedList = ArrayList<FriendItem>()

        val groupExtra = chat.extra.groupExtra
        // An empty section gets no header at all.
        if(groupExtra.memberMidsSize > 0) {

            val map = groupExtra.memberMids
            for(mid in map.keys) {
                val item = FriendItem(eventBus, mid, null, "", true)
                FriendItem.updateIconRes(item)
                linkedList.add(item)
            }
            // The header is a localized label plus the count; for example, three members give the
            // label followed by " 3".
            list.add(ListHeaderItem(Localization.getMessage(7) + " " + map.size, false))
            list.addAll(linkedList)
        }

        // A fresh list keeps invitee items from being appended after the member items a second
        // time.
        linkedList = ArrayList()
        val map = groupExtra.inviteeMids
        // Unlike member mids, the invitee map may be null, so it is checked before its size.
        if(map !=null && map.size > 0) {

            for(mid in map.keys) {
                val item = FriendItem(eventBus, mid, null, "", true)
                FriendItem.updateIconRes(item)
                linkedList.add(item)
            }
            list.add(ListHeaderItem(Localization.getMessage(245) + " " + map.size, false))
            list.addAll(linkedList)
        }

        // Emit
        viewModel.notifyNext(ViewModelResult(GroupViewModel.CallbackType.UPDATE_LOAD_MEMBERS, list))
    }
}
