/*
 * Runs a full-screen search: text typed into the CommonEditTextLayout is sent to the search
 * presenter with requestSearchList, and results come back on eventBus as SearchResultUiItemsEvent
 * to fill a grid adapter. A guide TextView and the layout's loading indicator follow each request
 * and each result batch. Clicks on result rows, also delivered through eventBus, open a chat room,
 * a message search fragment or a profile popup. Subscriptions last from onStart to onStop. Back
 * and cancel both finish the host activity with no transition animation.
 */
package com.linecorp.linelite.ui.android.chat.chatlist

import org.greenrobot.eventbus.ThreadMode
import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linelite.R
import app.chat.group.util.ChatHelper
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.module.base.log.LOG
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.SearchResultUiItemsEvent
import app.viewmodel.task.SearchPresenter as SearchViewModel
import app.util.StringUtil
import app.res.Localization
import app.list.adapter.ItemAdapter
import app.list.adapter.SpanSizeLookup
import app.ui.listitem.ContactItemClickEvent
import app.ui.listitem.GroupItemClickEvent
import app.ui.listitem.SearchChatItemClickEvent
import app.ui.listitem.SearchMessageGroupClickEvent
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.dialog.ProfilePopupDialog
import app.ui.dialog.InputFilters
import app.ui.dialog.TopLineScrollListener
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.main.ProfilePopupManager
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout
import constant.LiteThemeColor
import org.greenrobot.eventbus.Subscribe

class SearchFragment : BaseFragment() {

    @FieldViewId(R.id.search_layout_search) lateinit var layoutSearch : CommonEditTextLayout
    @FieldViewId(R.id.search_listview) lateinit var listview : RecyclerView
    @FieldViewId(R.id.search_tv_guide) lateinit var tvSearchGuide : TextView
    @FieldViewId(R.id.search_top_line) lateinit var topLine : View

    private lateinit var adapter : ItemAdapter
    private lateinit var layoutManager : GridLayoutManager
    private val searchViewModel: SearchViewModel = ViewModelRegistry.instance.getViewModel(SearchViewModel::class.java)

    override fun canPop(): Boolean {
        // Back closes the whole activity instead of popping a fragment; passing 0 for both
        // transition animations removes the exit animation.
        activity.finish()
        activity.overridePendingTransition(0, 0)
        return true
    }

    override fun onResult(obj: Any) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The safe calls make this a no-op when there is no activity or no action bar.
        activity?.let {
            val actionbar = it.getActionBar()
            actionbar?.let {
                it.hide()
            }
        }
    }

    @MethodViewIds(R.id.search_btn_on_cancel_btn)
    fun onClickBack(){
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The !! throws NullPointerException if inflation returns null.
        val v = inflater.inflate(R.layout.fragment_search, container, false)!!
        injectViewIds(this , v)
        injectClickListeners(this , v)
        injectViewIdArrays(this, v)

        adapter = ItemAdapter()
        adapter.setHasStableIds(true)

        layoutManager = AutoSpanGridLayoutManager(activity, 0, 2)
        // Span sizes are looked up through the adapter, so rows can take different widths in the
        // grid.
        layoutManager.spanSizeLookup = SpanSizeLookup(layoutManager, adapter)

        listview.setLayoutManager(layoutManager)
        listview.setAdapter(adapter)

        // 스크롤시, TopLine 을 화면에 표시한다.
        listview.addOnScrollListener(TopLineScrollListener(topLine))
        // Any change in scroll state hides the keyboard. If nothing has focus, currentFocus!!
        // throws (and so does a null activity), and the exception is logged instead of crashing
        // the app.
        listview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val activity = activity
                try {
                    (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).
                        hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                } catch (e: Exception) {
                    LOG.logFullException(e, "")
                }
            }
        }
        )

        layoutSearch.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.SEARCH)
        layoutSearch.setFilters(InputFilters.lengthFilters)
        layoutSearch.setHint("search")
        layoutSearch.setOnInputTextListener(object : CommonEditTextLayout.OnInputTextListener {

            // An empty text still sends a request, and only the guide text and spinner differ. For
            // example, clearing "ab" to "" sends "", sets the guide to "search" and stops the
            // spinner. In both cases the list stays hidden until a result event shows it.
            override fun onInputText(searchText: String) {
                if (StringUtil.isEmpty(searchText)) {
                    tvSearchGuide.text = "search"
                    layoutSearch.setLoading(false)
                } else {
                    tvSearchGuide.text = Localization.getMessage(273)
                    layoutSearch.setLoading(true)
                }
                searchViewModel.requestSearchList(eventBus, searchText)
                UiUtil.hideAll(listview)
                UiUtil.showAll(tvSearchGuide)
            }
        })
        // The search box gets focus and the keyboard opens as soon as the view is built.
        UiUtil.focusAndShowKeyboard(layoutSearch.editText)

        LiteThemeColor.BG1.applyBg(v)
        LiteThemeColor.BG2.applyBg(topLine)
        LiteThemeColor.FG2.apply(tvSearchGuide)


        return v
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SearchResultUiItemsEvent) {
        // Visibility depends on whether the batch is empty, and the guide text depends on whether
        // the search is complete. Empty and complete shows "No result" with the spinner off.
        // Non-empty and incomplete shows the list with the spinner on. An empty batch leaves the
        // old adapter items in place, only hidden.
        val items = event.items

        if (items.isEmpty()) {
            UiUtil.showAll(tvSearchGuide)
            UiUtil.hideAll(listview)
        } else {
            UiUtil.hideAll(tvSearchGuide)
            UiUtil.showAll(listview)
            adapter.setItems(items)
        }

        if (event.searchComplete) {
            tvSearchGuide.setText("No result")
            layoutSearch.setLoading(false)
        } else {
            tvSearchGuide.setText(Localization.getMessage(273))
            layoutSearch.setLoading(true)
        }
    }

    override fun onStart() {
        super.onStart()
        searchViewModel.addListener(this)
        registerListenerIfAbsent(eventBus, this)
    }

    override fun onStop() {
        super.onStop()
        searchViewModel.removeListener(this)
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event : SearchChatItemClickEvent){
        // An invited group cannot be opened yet, so its profile popup is shown instead of the chat
        // room.
        if (ChatHelper.isInvitedGroup(event.chatId)) {
            ProfilePopupDialog(activity, ProfilePopupManager.Caller.CHAT_LIST, event.chatId).show()
        } else {
            ChatRoomActivity.start(activity, event.chatId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SearchMessageGroupClickEvent){
        val fragment: Fragment = SearchMessagesFragment()
        val bundle = Bundle()
        // The chat id is passed to the message search fragment in its arguments, under the key
        // "chatId".
        bundle.putString("chatId", event.chatId)
        fragment.arguments = bundle
        onFragment(fragment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event : ContactItemClickEvent){
        // Contact and group results both open the profile popup with the SEARCH_RESULT caller,
        // while invited chats use CHAT_LIST.
        ProfilePopupDialog(activity, ProfilePopupManager.Caller.SEARCH_RESULT, event.mId).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GroupItemClickEvent) {
        ProfilePopupDialog(activity, ProfilePopupManager.Caller.SEARCH_RESULT, event.groupId).show()
    }

}
