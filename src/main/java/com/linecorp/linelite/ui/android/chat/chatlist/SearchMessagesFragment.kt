/*
 * Shows the messages in one chat that matched a search held in a shared SearchPresenter, and opens
 * that chat at a tapped result. onCreateView reads the required chatId argument, builds the grid
 * list and starts the first load. loadSearchResults cancels any pending paging task and submits a
 * GroupMemberLoader, whose success callback fills the adapter and refreshes the total. Between
 * onStart and onStop, bus events reach the fragment: a result-items event reloads the list, and a
 * message click launches ChatRoomActivity.
 */
package com.linecorp.linelite.ui.android.chat.chatlist

import org.greenrobot.eventbus.ThreadMode
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.list.adapter.ItemAdapter
import app.list.adapter.SpanSizeLookup
import app.ui.bitmap.UiUtil
import app.ui.dialog.TopLineScrollListener
import app.ui.listitem.SearchMessageItemClickEvent as SearchMessageClickEvent
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.GroupMemberLoader
import app.viewmodel.task.SearchPresenter
import app.viewmodel.task.SearchResultUiItemsEvent
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.util.LoadingResultListener
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.widget.LineChatNameTextView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView
import constant.LiteColor
import constant.LiteThemeColor
import org.greenrobot.eventbus.Subscribe

class SearchMessagesFragment : BaseFragment() {
	/**
	 * Comes from the shared registry, so the search text and results belong to the presenter that
	 * ran the search, not to this fragment's arguments.
	 */
	val viewModel = ViewModelRegistry.instance.getViewModel(SearchPresenter::class.java)

	@FieldViewId(R.id.search_top_line) lateinit var topLine: View
	@FieldViewId(R.id.search_message_iv_title_profile) lateinit var ivProfile: RoundThumbnailImageView
	@FieldViewId(R.id.search_message_tv_title_name) lateinit var tvName: LineChatNameTextView

	@FieldViewId(R.id.search_message_lb_search_text) lateinit var lbSearchText: TextView
	@FieldViewId(R.id.search_message_tv_search_text) lateinit var tvSearchText: TextView
	@FieldViewId(R.id.search_message_tv_total) lateinit var tvTotal: TextView
	@FieldViewId(R.id.search_message_pb_searching) lateinit var pbSearching: ProgressBar

	@FieldViewId(R.id.search_listview) lateinit var listview: RecyclerView
	/**
	 * Created in onCreateView; loadSearchResults and its success callback depend on it, so no load
	 * may start before the view exists.
	 */
	lateinit var adapter: ItemAdapter
	lateinit var layoutManager: GridLayoutManager
	/**
	 * Set from the "chatId" argument in onCreateView; every count, header binding and loader in
	 * this fragment uses it.
	 */
	lateinit var chatId: String

	override fun onStart() {
		super.onStart()
		// Listener and bus registration last from onStart to onStop, so events posted while the
		// fragment is stopped never reach it.
		viewModel.addListener(this)
		getEventBus().registerListenerIfAbsent(this)
	}

	override fun onStop() {
		super.onStop()
		viewModel.removeListener(this)
		getEventBus().unregister(this)
	}

	override fun onResult(obj: Any) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: SearchResultUiItemsEvent) {
		loadSearchResults()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_search_messages, container, false)
		injectViewIds(this, view)
		injectClickListeners(this, view)
		injectViewIdArrays(this, view)
		adapter = ItemAdapter()

		// Stable ids let the RecyclerView keep item views matched across the setItems call made on
		// every reload.
		adapter.setHasStableIds(true)
		layoutManager = AutoSpanGridLayoutManager(activity)
		layoutManager.spanSizeLookup = SpanSizeLookup(layoutManager, adapter)
		listview.layoutManager = layoutManager
		listview.adapter = adapter

		listview.addOnScrollListener(TopLineScrollListener(topLine))

		// The argument is mandatory: a missing Bundle or a missing key throws here, before any
		// load starts.
		chatId = arguments.getString("chatId")!!

		// Starts the first load and shows the count the presenter already holds; later updates
		// come from the loader callback.
		loadSearchResults()
		updateTotal()

		ivProfile.setMetadata(chatId)
		tvName.setMetaData(chatId)
		lbSearchText.text = "Search text :"
		tvSearchText.text = viewModel.searchResults.searchText

		tvTotal.text = viewModel.searchResults.getMessageCount(chatId).toString()

		LiteColor.FG1.apply(tvName, lbSearchText, tvTotal)

		LiteThemeColor.BG1.applyBg(view)
		LiteThemeColor.BG2.applyBg(topLine)

		return view
	}

	override fun canPop(): Boolean
		= false

	fun loadSearchResults() {
		val searchResults = viewModel.searchResults
		val eventBus = eventBus
		// One object serves as both callbacks passed to the loader: failures open an error dialog,
		// and success replaces the list and refreshes the total.
		val onResultListener: LoadingResultListener = object : LoadingResultListener(activity) {
			override fun onException(e: Throwable?) {
				UiUtil.showExceptionDialog(context, e, null)
			}

			override fun onSuccess(result: Any) {
				// Unchecked generic cast: a result that is not an ArrayList throws
				// ClassCastException here.
				val list = result as ArrayList<app.list.adapter.ItemBinder<*>>
				adapter.setItems(list)
				updateTotal()
			}
		}
		// The loader receives the shared results object, this chat's id, the bus, and the same
		// listener for both callback parameters.
		val loader = GroupMemberLoader(searchResults, chatId, eventBus, onResultListener, onResultListener)
		// Drop any pending search before starting a new one
		searchResults.pagingState.cancelAll()
		searchResults.pagingState.submit(loader)
	}


	fun updateTotal() {
		// Runs once on create and after each successful load, so the text always reflects the
		// latest count for this chatId.
		tvTotal.text = viewModel.searchResults.getMessageCount(chatId).toString()
		// The progress bar is only hidden here and never shown again, so once searchComplete is
		// true it stays hidden for this view.
		if (viewModel.searchResults.searchComplete) {
			UiUtil.hideAll(pbSearching)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: SearchMessageClickEvent) {
		val act = activity
		val item = event.dto
		// The target chat comes from the clicked item, not from this fragment's chatId.
		val chatId = item.chatId
		val lineMessageId = item.sid
		val searchText = event.searchText

		val intent: Intent = ChatRoomActivity.createIntent(act, chatId)
		// These extras carry the message sid to scroll to, a back-history flag set to true, and
		// the search text; the keys must match what ChatRoomActivity reads.
		intent.putExtra("scrollToId", lineMessageId)
		intent.putExtra("allowHistoryBack", true)
		intent.putExtra("searchText", searchText)

		act.startActivity(intent)
	}
}
