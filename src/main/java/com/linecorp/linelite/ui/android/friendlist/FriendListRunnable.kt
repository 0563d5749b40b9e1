/*
 * When run, asks the owning screen's group view model to leave the group keyed by the task's
 * contact mid, reporting to the screen's view listener.
 */
package com.linecorp.linelite.ui.android.friendlist

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel

internal class FriendListRunnable(
        private val parent: DeleteContactConfirmTask
) : Runnable {

    override fun run() {
        val groupViewModel: GroupViewModel = parent.listener.screen.groupViewModel
        groupViewModel.leaveGroup(parent.contact.mid, parent.listener.screen.viewListener)
    }

}
