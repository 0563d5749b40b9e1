/*
 * Shows official accounts in a grid, loaded through ContactViewModel and reloaded when contacts
 * change. onCreate builds the action bar and the list, registers the activity with the contact
 * cache notifier, the view model and the event bus, and then asks the view model for the buddy
 * list. onDestroy removes those same three registrations. Loaded items come back through onResult,
 * which fills the adapter or closes the activity when nothing is left. A long click offers hide or
 * block and reloads on success, a short click opens the profile popup, and onResult2 reloads when
 * a changed contact is flagged.
 */
package com.linecorp.linelite.ui.android.friendlist

import android.content.Intent
import android.content.Context
import org.greenrobot.eventbus.ThreadMode
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import com.linecorp.linelite.ui.android.main.ProfilePopupManager
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.widget.ActionBarMenuView
import constant.LiteThemeColor
import app.annotations.FieldViewId
import app.list.adapter.ItemAdapter
import app.ui.listitem.ContactItemClickEvent
import app.dialog.ProfilePopupDialog
import app.ui.actionbar.BuddyListClickListener
import app.main.menu.CommonActionBar
import app.viewmodel.ViewModelRegistry as LViewModelManager
import app.viewmodel.ViewModelResult
import app.util.LoadingErrorListener
import app.util.NamedRunnable
import app.util.ResultCallback
import app.util.Callback2
import app.ui.base.BaseActivity
import app.ui.bitmap.UiUtil
import app.res.Localization
import app.chat.contact.ContactCache as ContactDao
import org.greenrobot.eventbus.Subscribe

/**
 * Activity to display official accounts
 */
class OfficialAccountFolderActivity : BaseActivity(), Callback2 {
    /**
     * Never assigned in this class; the FieldViewId annotation ties it to oafolder_oalistview, and
     * it must be set before onCreate uses it or the lateinit access throws.
     */
    @FieldViewId(R.id.oafolder_oalistview)
    lateinit var recyclerView: RecyclerView

    lateinit var adapter: ItemAdapter
    lateinit var layoutManager: AutoSpanGridLayoutManager
    lateinit var contactViewModel: ContactViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_official_account_folder)

        // set toolbar
        val commonActionBar: CommonActionBar = CommonActionBar(this).apply {
            tvTitle.text = Localization.getMessage(31)
        }.also { cActionBar ->
            cActionBar.layoutMenu.addView(ActionBarMenuView(this).apply {
                ivIcon.setImageResource(R.drawable.bottom_ic_add)
                // Inside apply, this is the ActionBarMenuView, so the listener receives the menu
                // view and not the activity.
                setOnClickListener(BuddyListClickListener(this))
            })
        }
        setActionBarView(commonActionBar)

        // set list items
        adapter = ItemAdapter().also { itemAdapter ->
            itemAdapter.setHasStableIds(true)
        }
        layoutManager = AutoSpanGridLayoutManager(this, 0, 2)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager

        // events
        ContactDao.getInstance().notifier.addListener(this)
        // The activity is added as a listener before loadBuddyList is called, so the load result
        // can reach onResult.
        contactViewModel = LViewModelManager.instance.getViewModel(ContactViewModel::class.java).apply {
            addListener(this@OfficialAccountFolderActivity)
        } as ContactViewModel
        contactViewModel.loadBuddyList(eventBus) // load data
        eventBus.registerListenerIfAbsent(this)

        // apply theme color
        LiteThemeColor.BG1.applyBg(recyclerView)
    }

    /**
     * Undoes, one for one, the listener and subscriber registrations made in onCreate.
     */
    override fun onDestroy() {
        contactViewModel.removeListener(this)
        ContactDao.getInstance().notifier.removeListener(this)
        eventBus.unregister(this)

        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactItemClickEvent(event: ContactItemClickEvent) {
        if (event.longClick) {  // official follow list is hide or block popup.
            // shared by both options: reloads the list once the action succeeds
            val callback: ResultCallback = object : LoadingErrorListener(this@OfficialAccountFolderActivity) {
                // The activity's eventBus must be named explicitly because this refers to the
                // anonymous listener here.
                override fun onSuccess(result: Any?) {
                    contactViewModel.loadBuddyList(this@OfficialAccountFolderActivity.eventBus)
                }
            }
            UiUtil.showOptionDialog(
                this@OfficialAccountFolderActivity,
                object : NamedRunnable(Localization.getMessage(247)) {
                    override fun run() {
                        // Hide and block share the same callback, so either action reloads the
                        // list once it succeeds.
                        contactViewModel.hideContact(event.mId, callback)
                    }
                },
                object : NamedRunnable(Localization.getMessage(23)) {
                    override fun run() {
                        contactViewModel.blockContact(event.mId, callback)
                    }
                })
        } else {    // official follow list is show profile popup.
            ProfilePopupDialog.showPopup(
                this@OfficialAccountFolderActivity,
                ProfilePopupManager.Caller.OA_LIST,
                event.mId
            )
        }
    }

    /**
     * Only buddy-list load results are handled, and a null value is ignored. For example, if the
     * last official account is hidden, the reload returns an empty list and the folder closes
     * instead of showing an empty grid.
     */
    override fun onResult(result: Any) {
        if (result is ViewModelResult && result.callback == ContactViewModel.CallbackType.UPDATE_LOAD_BUDDY_LIST) {
            result.value?.let {
                val items = it as ArrayList<RecyclerItemView<*>>
                if (items.isEmpty()) {  // list is empty
                    finish()
                } else {
                    adapter.setItems(items)
                }
            }
        }
    }

    /**
     * Called by the contact cache notifier registered in onCreate. A null argument becomes the
     * string "null". The list is reloaded only when the cache reports that id as flagged.
     */
    override fun onResult2(data: Any?) {
        val flaggedMid = data.toString()
        if (ContactDao.getInstance().isFlagged(flaggedMid)) {
            contactViewModel.loadBuddyList(eventBus)
        }
    }

    companion object {
        /**
         * Lets Java callers write OfficialAccountFolderActivity.createIntent(context) without
         * going through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, OfficialAccountFolderActivity::class.java)
    }
}
