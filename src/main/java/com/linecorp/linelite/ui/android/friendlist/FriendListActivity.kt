/*
 * Shows the friend list fragment under an action bar that has add-friends and create-group
 * buttons. A badge on the add-friends button follows the presenter's hasUnread flag. onCreate
 * takes the shared presenter from ViewModelRegistry and adds this activity as a listener, and
 * onDestroy removes it again. The main-thread @Subscribe handlers refresh the badge whenever list
 * events arrive. An intent built from a non-Activity context carries the fromNoti extra, so that
 * backing out opens MainActivity instead of simply closing.
 */
package com.linecorp.linelite.ui.android.friendlist

import org.greenrobot.eventbus.ThreadMode
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.FriendListItemsEmptyEvent as FriendListEmptyEvent
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.FriendListItemsEvent
import app.viewmodel.task.FriendSearchPresenter as FriendListPresenter
import com.linecorp.linelite.ui.android.friendlist.FriendListFragment
import app.locale.xlt.XltMessageLoader
import app.ui.base.BaseActivity
import app.main.menu.CommonActionBar
import app.ui.bitmap.UiUtil
import app.viewmodel.ViewModelRegistry
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.addfriends.AddFriendsActivity
import com.linecorp.linelite.ui.android.group.CreateGroupActivity
import com.linecorp.linelite.ui.android.main.MainActivity
import com.linecorp.linelite.ui.android.widget.ActionBarMenuView
import org.greenrobot.eventbus.Subscribe

class FriendListActivity : BaseActivity(), View.OnClickListener {

    private lateinit var friendListViewModel: FriendListPresenter
    private var fromNoti = false
    /**
     * This fragment is placed into settings_fragment_container in onCreate, and onBackPressed
     * consults it first.
     */
    private var friendListFragment: FriendListFragment = FriendListFragment()
    private lateinit var menuCreateGroup: ActionBarMenuView
    private lateinit var menuAddFriends: ActionBarMenuView

    override fun onBackPressed() {
        // Back goes past the fragment only when canPop() returns false. When it returns true, this
        // method does nothing more.
        if (!friendListFragment.canPop()) {
            // With fromNoti set, back starts MainActivity and then finishes, instead of the
            // default back behaviour.
            if (fromNoti) {
                MainActivity.start(this)
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fromNoti = intent.getBooleanExtra("fromNoti", false)
        setContentView(R.layout.activity_friends_list)
        friendListViewModel =
            (ViewModelRegistry.instance.getViewModel(FriendListPresenter::class.java) as FriendListPresenter).also {
                it.addListener(this)
            }

        CommonActionBar(this).also {
            it.tvTitle.text = XltMessageLoader.getMessage(186)

            menuAddFriends = ActionBarMenuView(this)
            menuAddFriends.ivIcon.setImageResource(R.drawable.notab_top_ic_addfriends)
            it.layoutMenu.addView(menuAddFriends)

            menuCreateGroup = ActionBarMenuView(this)
            menuCreateGroup.ivIcon.setImageResource(R.drawable.notab_top_ic_group)
            it.layoutMenu.addView(menuCreateGroup)

            // onClick below tells the two menu views apart by comparing identity.
            UiUtil.setClickListener(this, menuAddFriends, menuCreateGroup)

            setActionBarView(it)
        }

        // commitAllowingStateLoss does not throw if the state is already saved, but the
        // transaction can then be lost on restore.
        fragmentManager.beginTransaction().replace(R.id.settings_fragment_container, friendListFragment).commitAllowingStateLoss()

    }

    override fun onResult(obj: Any) {}

    override fun onClick(v: View) {
        if (v == menuAddFriends) {
            startActivity(AddFriendsActivity.createIntent(this))
        } else if (v == menuCreateGroup) {
            startActivityForResult(CreateGroupActivity.newIntent(this), 1001)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        friendListViewModel.removeListener(this)
    }

    /**
     * Both handlers recompute the badge from hasUnread and ignore the event's contents, so empty
     * and non-empty list events have the same effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendListItemsEvent(event: FriendListItemsEvent) {
        menuAddFriends.ivBadge.visibility = if (friendListViewModel.hasUnread) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendListItemsEmptyEvent(event: FriendListEmptyEvent) {
        menuAddFriends.ivBadge.visibility = if (friendListViewModel.hasUnread) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * Returns the same literal that onCreate reads with getBooleanExtra.
         */
        fun getFromNotiExtraKey(): String = "fromNoti"

        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, FriendListActivity::class.java).also {
                // Only non-Activity callers get FLAG_ACTIVITY_NEW_TASK and the fromNoti flag.
                // Android requires that flag when an activity is started from outside an Activity
                // context.
                if (context !is Activity) {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    getFromNotiExtraKey()
                    it.putExtra(getFromNotiExtraKey(), true)
                }
            }
    }
}
