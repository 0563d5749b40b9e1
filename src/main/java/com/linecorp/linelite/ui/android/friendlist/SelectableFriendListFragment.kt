/*
 * Shows friends and groups with a search box; clicking an entry toggles it in a shared
 * SelectionSet and redraws its visible row. Every search goes through
 * FriendSearchPresenter.searchWithMarker with the keyword, or "" for no keyword, and the current
 * selection. Results arrive in the @Subscribe handlers: FriendListItemsEvent fills the adapter and
 * shows the list, and FriendListItemsEmptyEvent swaps in one of two empty views. Views are
 * injected in onCreateView, so view fields cannot be used before it runs; onResume repeats the
 * current search, and the presenter listener added in onCreateView is removed in onDestroyView.
 */
package com.linecorp.linelite.ui.android.friendlist

import org.greenrobot.eventbus.ThreadMode
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout
import constant.LiteThemeColor
import app.annotations.FieldViewId
import app.ui.dialog.SelectionSet
import app.ui.dialog.InputFilters
import app.list.adapter.ItemAdapter
import app.list.adapter.SpanSizeLookup as AdapterSpanSizeLookup
import app.ui.listitem.ContactItemClickEvent
import app.ui.listitem.FriendItem
import app.ui.listitem.GroupItemClickEvent
import app.ui.listitem.GroupListItem
import app.viewmodel.ViewModelRegistry as LViewModelManager
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.FriendListItemsEmptyEvent as FriendListEmptyEvent
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.FriendListItemsEvent
import app.viewmodel.task.FriendSearchPresenter
import app.util.StringUtil
import app.ui.bitmap.UiUtil
import app.res.Localization
import com.linecorp.linelite.ui.android.common.ViewInjector
import org.greenrobot.eventbus.Subscribe

class SelectableFriendListFragment : BaseFragment() {
    /**
     * Public and nullable. When it is null, highlightItem skips the toggle, and the presenter and
     * every FriendItem receive null.
     */
    var selection: SelectionSet? = null
    lateinit var adapter: ItemAdapter
    lateinit var layoutManager: AutoSpanGridLayoutManager
    /**
     * Fetched once, when the fragment is constructed; the !! throws if the registry returns null.
     */
    val searchViewModel: FriendSearchPresenter =
    LViewModelManager.instance.getViewModel(FriendSearchPresenter::class.java)!! as FriendSearchPresenter

    @FieldViewId(R.id.main_tab_friendlist_btn_empty_add)
    lateinit var btnEmptyAdd: Button
    @FieldViewId(R.id.main_tab_friends_layout_empty)
    lateinit var emptyFiends: View
    @FieldViewId(R.id.main_tab_friends_search_tv_empty)
    lateinit var emptySearchResult: View
    @FieldViewId(R.id.main_tab_friends_et_search)
    lateinit var etSearch: CommonEditTextLayout
    @FieldViewId(R.id.friends_list)
    lateinit var friendList: RecyclerView
    @FieldViewId(R.id.main_tab_friends_layout_contents)
    lateinit var layoutContents: View
    /**
     * Bound to the same view id as emptySearchResult: that field is used to show or hide the view,
     * and this one to set its text.
     */
    @FieldViewId(R.id.main_tab_friends_search_tv_empty)
    lateinit var tvEmtpySearchResult: TextView
    @FieldViewId(R.id.main_tab_friends_tv_empty)
    lateinit var tvNoFriends: TextView

    /* implementations for text filter - filter friend/group list by keyword */
    val inputTextListener: CommonEditTextLayout.OnInputTextListener =
        object : CommonEditTextLayout.OnInputTextListener {
            // Text that StringUtil treats as empty is sent as "" so that the presenter lists
            // everything, still marked against the selection.
            override fun onInputText(text: String) {
                if (StringUtil.isEmpty(text).not()) {
                    searchViewModel.searchWithMarker(text, selection)
                } else {
                    searchViewModel.searchWithMarker("", selection)
                }
            }
        }

    val editorActionListener: TextView.OnEditorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Removes leading and trailing characters at or below space, so input made only of
            // spaces searches as "".
            val text: String = v.text.toString().trim { it <= ' ' }

            if (StringUtil.isEmpty(text).not()) {
                searchViewModel.searchWithMarker(text, selection)
                // The action is consumed only for a real keyword; an empty search still lets the
                // default editor action run.
                return true/* consume action */
            } else {
                searchViewModel.searchWithMarker("", selection)
            }

            return false
        }
    }

    val touchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Touching the content while the search box has focus moves focus to the list and
            // hides the keyboard. Returning false lets the touch still reach the list.
            if (etSearch.hasFocus()) {
                friendList.requestFocus()
                UiUtil.hideSoftInput(etSearch.editText)
            }
            return false /* not consume */
        }
    }

    /* clears the search field on back press */
    override fun canPop(): Boolean {
        // etSearch is made visible in onCreateView, and no code here hides it again, so while the
        // view exists every back press clears the search and is consumed.
        if (etSearch.visibility == View.VISIBLE) {
            UiUtil.hideSoftInput(etSearch.editText)
            etSearch.editText?.setText("")
            return true/* consume press back */
        }
        return false
    }

    /* toggles the item and refreshes its visible row */
    fun highlightItem(id: String) {
        // Toggles first, then scans only the visible positions and redraws the first row whose
        // friend mid or group id matches. For example, with rows 3 to 8 visible and a match at row
        // 5, rows 3 and 4 are checked, row 5 is notified, and the loop stops. Rows off screen are
        // not notified.
        this@SelectableFriendListFragment.selection?.toggle(id)
        (this@SelectableFriendListFragment.layoutManager.findFirstVisibleItemPosition()..this@SelectableFriendListFragment.layoutManager.findLastVisibleItemPosition())
            .forEach { i ->
                if ((adapter.items[i] as? FriendItem)?.mid == id) {
                    adapter.notifyItemChanged(i)
                    return
                }
                if ((adapter.items[i] as? GroupListItem)?.groupId == id) {
                    adapter.notifyItemChanged(i)
                    return
                }
            }
    }

    /**
     * Unlike the editor action, this sends the box text untrimmed.
     */
    fun searchWithCurrentKeyword() {
        val k = etSearch.text
        if (k.isNotEmpty()) {
            this@SelectableFriendListFragment.searchViewModel.searchWithMarker(k, selection)
        } else {
            this@SelectableFriendListFragment.searchViewModel.searchWithMarker("", selection)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactItemClickEvent(event: ContactItemClickEvent) {
        // Long clicks never change the selection.
        if (event.longClick) {
            return
        }
        highlightItem(event.mId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_friendlist, container, false).apply {
            // Must run before the lines below, which read the injected view fields.
            ViewInjector.injectViewIds(this@SelectableFriendListFragment, this)
            ViewInjector.injectClickListeners(this@SelectableFriendListFragment, this)
            ViewInjector.injectViewIdArrays(this@SelectableFriendListFragment, this)

            etSearch.setHint(Localization.getMessage(191))
            etSearch.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.SEARCH)
            etSearch.setOnEditorActionListener(editorActionListener)
            etSearch.setFilters(InputFilters.lengthFilters)
            etSearch.setOnInputTextListener(inputTextListener)
            etSearch.visibility = View.VISIBLE

            layoutContents.setOnTouchListener(touchListener)

            btnEmptyAdd.visibility = View.GONE

            tvNoFriends.text = Localization.getMessage(193)

            tvEmtpySearchResult.text = Localization.getMessage(192)

            /* initialize adapter */
            this@SelectableFriendListFragment.adapter = ItemAdapter().apply {
                setHasStableIds(true)
            }
            this@SelectableFriendListFragment.layoutManager =
                AutoSpanGridLayoutManager(this@SelectableFriendListFragment.activity, 0, 2).apply {
                    // The span lookup reads the adapter, so the adapter has to be created just
                    // above.
                    spanSizeLookup = AdapterSpanSizeLookup(this, this@SelectableFriendListFragment.adapter)
                }

            friendList.layoutManager = this@SelectableFriendListFragment.layoutManager
            friendList.adapter = this@SelectableFriendListFragment.adapter

            // onResult is empty, so displayed items come only from the event handlers.
            searchViewModel.addListener(this@SelectableFriendListFragment)

            /* apply theme color */
            LiteThemeColor.EDIT_COMMON.apply(etSearch.editText)
            LiteThemeColor.BG1.applyBg(etSearch, this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchViewModel.removeListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendListItemsEmptyEvent(event: FriendListEmptyEvent) {
        // searchResult decides which empty view is shown; in both cases the list is hidden.
        if (event.searchResult) {
            /* show empty search result */
            UiUtil.showAll(this@SelectableFriendListFragment.emptySearchResult)
            UiUtil.hideAll(this@SelectableFriendListFragment.friendList, this@SelectableFriendListFragment.emptyFiends)
        } else {
            /* show empty friend list */
            UiUtil.showAll(this@SelectableFriendListFragment.emptyFiends)
            UiUtil.hideAll(this@SelectableFriendListFragment.friendList, this@SelectableFriendListFragment.emptySearchResult)
        }
    }

    override fun onResult(obj: Any) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendListItemsEvent(event: FriendListItemsEvent) {
        event.items.forEach { item ->
            if (item is FriendItem) {
                // Each friend item gets the current selection set before it is shown. If
                // selection is null, items get null too.
                item.friendFilter = selection
            }
        }

        // Items are given the selection before setItems so they are already marked when bound. The
        // search box and list are then shown and both empty views hidden.
        adapter.setItems(event.items)
        UiUtil.showAll(this@SelectableFriendListFragment.etSearch, this@SelectableFriendListFragment.friendList)
        UiUtil.hideAll(this@SelectableFriendListFragment.emptySearchResult, this@SelectableFriendListFragment.emptyFiends)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupItemClickEvent(event: GroupItemClickEvent) {
        if (event.longClick) {
            return
        }
        highlightItem(event.groupId)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard so it does not stay open after the fragment leaves the screen.
        UiUtil.hideSoftInput(etSearch.editText)
    }

    override fun onResume() {
        super.onResume()
        // Reruns the search on every resume so the list reflects the current keyword and
        // selection.
        searchWithCurrentKeyword()
    }
}
