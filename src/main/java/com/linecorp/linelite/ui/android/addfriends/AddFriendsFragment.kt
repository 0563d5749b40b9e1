/*
 * Builds a screen for adding contacts: it shows the user's own id, an entry to the official
 * account list, a search box that looks up a contact by user id, and a grid of recommended
 * contacts. A search runs through the editor action listener. The listener trims the input,
 * rejects ids that are too short or that match the user's own id, and then queues a
 * FindContactByUserIdTask whose result opens a profile popup or an error dialog. For
 * recommendations, onCreateView registers this fragment with ContactListPresenter and asks it to
 * reload. Items and clicks then arrive through event-bus subscribers on the main thread, and the
 * fragment unregisters in onDestroyView. The orientation of the top area is recomputed from the
 * content width 100 ms after the view is created and after each configuration change.
 */
package com.linecorp.linelite.ui.android.addfriends

import org.greenrobot.eventbus.ThreadMode

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.bitmap.UiUtil
import app.util.LoadingErrorListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.ContactListPresenter
import app.viewmodel.task.FindContactByUserIdTask
import app.viewmodel.task.RecommendContactItemsEvent
import app.res.Localization
import app.core.AppRuntime
import app.chat.api.getLocalSetting
import app.chat.api.getServerTime
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.api.isErrorCode
import app.prefs.PrefKeys
import app.chat.contact.ProfileCache
import app.settings.AddFriendsUpdater
import app.annotations.MethodViewIds as ClickViewId
import app.annotations.FieldViewId
import app.ui.dialog.InputFilters
import app.ui.dialog.LowerCaseInputFilter
import app.list.adapter.ItemAdapter
import app.list.adapter.SpanSizeLookup
import app.ui.listitem.HeaderClickEvent
import app.ui.listitem.RecommendContactItemClickEvent
import app.dialog.ProfilePopupDialog

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel
import com.linecorp.linelite.app.module.base.util.LoadingResultListener
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.main.ProfilePopupManager
import com.linecorp.linelite.ui.android.setting.SettingLineIdActivity
import com.linecorp.linelite.ui.android.setting.oa.BuddyListActivity
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout
import com.linecorp.linelite.ui.android.widget.MyLineIdTextView

import constant.LiteThemeColor

import org.greenrobot.eventbus.Subscribe

import app.rpc.result.ErrorCode

class AddFriendsFragment : BaseFragment() {
    /**
     * Shared contact view model from the registry; it both supplies the task queue for id searches
     * and loads contacts added directly from the recommendation list.
     */
    private val contactViewModel = ViewModelRegistry.instance.getViewModel(
        ContactViewModel::class.java
    )
    @field:FieldViewId(R.id.li_tv_title)
    lateinit var tvOfficialAccount: TextView

    @field:FieldViewId(R.id.add_friends_label_my_id)
    lateinit var labelMyId: TextView
    
    @field:FieldViewId(R.id.add_friends_tv_my_id)
    lateinit var tvMyId: MyLineIdTextView
    
    @field:FieldViewId(R.id.li_iv_arrow)
    lateinit var ivOfficialAccountArrow: ImageView
    
    @field:FieldViewId(R.id.add_friends_list)
    lateinit var recyclerView: RecyclerView
    
    @field:FieldViewId(R.id.add_friends_et_search)
    lateinit var etSearchId: CommonEditTextLayout
    
    @field:FieldViewId(R.id.add_friends_layout_id_search)
    lateinit var layoutIdSearch: View
    
    @field:FieldViewId(R.id.add_friends_layout_top)
    lateinit var layoutTop: LinearLayout

    @field:FieldViewId(R.id.add_friends_recommendation_count_textview)
    lateinit var friendsRecommendationCountTextView: TextView
    private lateinit var adapter: ItemAdapter
    private lateinit var layoutManager: AutoSpanGridLayoutManager
    /**
     * Trimmed search input shorter than MIN_LENGTH is ignored. MAX_LENGTH caps what the search
     * field accepts through its LengthFilter.
     */
    private val MIN_LENGTH = 4
    private val MAX_LENGTH = 20
    /**
     * Presenter that produces the recommendation items; this fragment is added as its listener in
     * onCreateView and removed in onDestroyView.
     */
    private val recommendationManager = ViewModelRegistry.instance.getViewModel(
        ContactListPresenter::class.java
    )
    /**
     * Used for both buttons of the own-id dialog, so either choice empties the search field.
     */
    private var clearSearchTask: Runnable = object : Runnable {
        override fun run() {
            if (etSearchId.editText != null) etSearchId.editText!!.setText("")
        }
    }
    /**
     * Returns true on every path, so the editor action is always reported as handled, even when no
     * search runs.
     */
    private val searchEditorActionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { v, actionId, event ->
            val input: String = etSearchId.getText().toString()
            // Strips characters up to and including the space from both ends
            var firstSpaceFound = false
            var foundNonSpace: Boolean
            var left = 0
            var right = input.length - 1
            // The first phase moves left past characters at or below ' '. Once a visible character
            // is found, the second phase moves right back the same way. Example: "  abcd " gives
            // left=2 and right=5, so the result is "abcd". For empty or all-blank input the range
            // ends up empty.
            while (left <= right) {
                foundNonSpace = if (firstSpaceFound) input.get(right) > ' ' else input.get(left) > ' '
                if (!firstSpaceFound) {
                    if (foundNonSpace) firstSpaceFound = true else left++
                } else {
                    if (foundNonSpace) break
                    right--
                }
            }
            val lineIdToFind = input.subSequence(left, right + 1).toString()
            // Example: "abc" has length 3, which is below 4, so nothing happens.
            if (lineIdToFind.length < MIN_LENGTH) {
                true
            } else if (lineIdToFind == ProfileCache.getInstance().getProfile(null)?.userId) {
                UiUtil.showOkCancelDialog(
                    activity, Localization.getMessage(10), clearSearchTask, clearSearchTask
                )
                true
            } else {
                val task = FindContactByUserIdTask(
                    contactViewModel,
                    object : LoadingResultListener(activity) {
                        override fun onException(ex: Throwable) {
                            // NOT_FOUND and EXCESSIVE_ACCESS each get their own localized message;
                            // any other failure goes to the generic exception dialog.
                            if (ex.isErrorCode(ErrorCode.NOT_FOUND)) {
                                UiUtil.informDialog(
                                    activity,
                                    Localization.getMessage(9)
                                )
                            } else if (ex.isErrorCode(ErrorCode.EXCESSIVE_ACCESS)) {
                                UiUtil.informDialog(
                                    activity,
                                    Localization.getMessage(11)
                                )
                            } else {
                                UiUtil.showExceptionDialog(activity, ex, null)
                            }
                        }

                        override fun onSuccess(result: Any?) {
                            // The task result is turned into a string and used as the mid for the
                            // popup; a null result leaves the field and screen unchanged.
                            if (result != null) {
                                val mid = result.toString()
                                if (etSearchId.editText != null) etSearchId.editText!!.setText(
                                    ""
                                )
                                ProfilePopupDialog.showPopup(
                                    activity,
                                    ProfilePopupManager.Caller.SEARCH_BY_ID,
                                    mid
                                )
                            }
                        }
                    },
                    lineIdToFind
                )
                contactViewModel.taskQueue.execute(task)
                true
            }
        }

    /**
     * Opens the id setting screen only when an own profile exists and it has no user id yet;
     * otherwise the click does nothing.
     */
    @ClickViewId(2131165258)
    fun onClickMyId() {
        val myProfile = ProfileCache.getInstance().getProfile(null)
        if (myProfile != null && !myProfile.isSetUserId()) {
            val intent = Intent(activity, SettingLineIdActivity::class.java)
            activity.startActivity(intent)
        }
    }

    @ClickViewId(2131165259)
    fun onClickOaList() {
        BuddyListActivity.start(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_addfriends, container, false)
        // View injection must run before any of the lateinit view fields below are read, or they
        // throw as uninitialized.
        injectViewIds(this, root)
        injectClickListeners(this, root)
        injectViewIdArrays(this, root)
        tvOfficialAccount.text = Localization.getMessage(31)
        labelMyId.text = Localization.getMessage(250) + " "
        tvMyId.setLineId(" >")
        etSearchId.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.SEARCH)
        // Input passes the email filter, is cut at MAX_LENGTH characters and is lowercased.
        etSearchId.setFilters(
            arrayOf(
                InputFilters.emailFilter,
                InputFilter.LengthFilter(MAX_LENGTH),
                LowerCaseInputFilter()
            )
        )
        etSearchId.setHint(Localization.getMessage(12))
        etSearchId.setOnEditorActionListener(searchEditorActionListener)
        friendsRecommendationCountTextView.text = Localization.getMessage(376)
        adapter = ItemAdapter()
        adapter.setHasStableIds(true)
        layoutManager = AutoSpanGridLayoutManager(activity, 0, 2)
        // The span size lookup needs both the layout manager and the adapter, so it is set after
        // both exist.
        layoutManager.setSpanSizeLookup(SpanSizeLookup(layoutManager, adapter))
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // Stores the current server time under lastDisplayedRecommendContactTime each time this
        // view is created.
        PrefKeys.lastDisplayedRecommendContactTime.set(getServerTime())
        // The listener is registered before the reload is requested; the resulting items arrive
        // through onRecommendContactItems.
        recommendationManager.addListener(this)
        recommendationManager.reloadContacts()
        // Delayed by 100 ms so the content width is more likely to be measured; a width of zero or
        // less is retried in updateLayoutOrientation.
        UiUtil.runOnMainThreadDelayed(object : Runnable {
            override fun run() {
                updateLayoutOrientation(this@AddFriendsFragment)
            }
        }, 100)
        LiteThemeColor.BG1.applyBg(root)
        LiteThemeColor.FG1.apply(labelMyId, tvOfficialAccount, ivOfficialAccountArrow)
        return root
    }

    /**
     * Failures reported to this fragment are only logged.
     */
    override fun onException(ex: Throwable) {
        LOG.logFullException(ex, "")
    }

    override fun canPop(): Boolean = false

    override fun onResult(obj: Any) {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        UiUtil.runOnMainThreadDelayed(object : Runnable {
            override fun run() {
                updateLayoutOrientation(this@AddFriendsFragment)
            }
        }, 100)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addListener in onCreateView, so the presenter stops calling back into a
        // fragment whose view is gone.
        recommendationManager.removeListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendContactItemClick(event: RecommendContactItemClickEvent) {
        // A direct add loads the contact right away, but only while the activity is still present
        // and not finishing. Otherwise the profile popup is opened.
        if (event.directAdd) {
            val activity: Activity? = activity
            if (activity == null || activity.isFinishing()) {
                return
            }
            contactViewModel.loadContact(event.mid, LoadingErrorListener(activity))
        } else {
            ProfilePopupDialog.showPopup(
                activity,
                ProfilePopupManager.Caller.RECOMMEND_LIST,
                event.mid
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendContactItems(event: RecommendContactItemsEvent) {
        // Each event replaces the adapter's whole item list.
        adapter.setItems(event.items)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendContactSectionItemClick(event: HeaderClickEvent) {
        val category = event.category
        // The category's fold setting is toggled only when the header has one. The list is reloaded in both cases.
        if (category != null) {
            category.getLocalSetting().toggle()
        }
        // Reloading rebuilds the list so a folded or unfolded category shows its new state.
        recommendationManager.reloadContacts()
    }

    companion object {
        /**
         * A width of 0 or less means the content is not measured yet, so an AddFriendsUpdater for
         * the fragment is scheduled 100 ms later instead. A content width above 480 dp in pixels
         * puts the top area side by side with an 80 dp minimum search height. Anything narrower
         * stacks it vertically with a 100 dp minimum.
         */
        fun updateLayoutOrientation(fragment: AddFriendsFragment) {
            val contentWidth = UiUtil.getContentWidth(fragment.activity)
            if (contentWidth <= 0) {
                UiUtil.runOnMainThreadDelayed(AddFriendsUpdater(fragment), 100)
                return
            }
            if (contentWidth > UiUtil.dipToPxLegacy(480)) {
                fragment.layoutTop.orientation = LinearLayout.HORIZONTAL
                fragment.layoutIdSearch.minimumHeight = UiUtil.dipToPxLegacy(80)
                return
            }
            fragment.layoutTop.orientation = LinearLayout.VERTICAL
            fragment.layoutIdSearch.minimumHeight = UiUtil.dipToPxLegacy(100)
        }
    }
}
