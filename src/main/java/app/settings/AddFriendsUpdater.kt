/*
 * Runnable that, when run, calls AddFriendsFragment.updateLayoutOrientation on its held fragment.
 */
package app.settings

import com.linecorp.linelite.ui.android.addfriends.AddFriendsFragment

class AddFriendsUpdater(val fragment: AddFriendsFragment) : Runnable {
    override fun run() {
        AddFriendsFragment.updateLayoutOrientation(fragment)
    }
}
