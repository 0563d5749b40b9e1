/*
 * Lists chats as selectable items and toggles a chat's selection when it is clicked. Each resume
 * runs a ChatListBuilder on the view model's executor. A SelectableItemsEvent hands every item the
 * shared chatSelection and then either fills the adapter or shows the empty layout. Click events
 * toggle the chat id in chatSelection and redraw only the matching visible row. Bus and view-model
 * registration last from onCreateView to onDestroyView.
 */
package com.linecorp.linelite.ui.android.chat.chatlist

import org.greenrobot.eventbus.ThreadMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.list.adapter.ItemAdapter
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.ui.dialog.SelectionSet
import app.ui.listitem.ChatIdHolder
import app.ui.listitem.CheckableChatItem as ChatListItem
import app.ui.listitem.CheckableKeepChatItem
import app.ui.listitem.KeepChatClickEvent
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.ChatListBuilder
import app.viewmodel.task.ChatListViewModel
import app.viewmodel.task.SelectableItemsEvent
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import constant.LiteThemeColor
import org.greenrobot.eventbus.Subscribe

/**
 * Fragment listing chats whose items share a selection:
 * - Shows an empty view when there are no chats
 * - Clicking a chat toggles its selection
 */
class SelectableChatListFragment : BaseFragment() {
	/**
	 * The registry result is forced non-null and cast, so a missing or differently typed view
	 * model fails as soon as the fragment is constructed.
	 */
	val viewModel = ViewModelRegistry.instance.getViewModel(ChatListViewModel::class.java)!! as ChatListViewModel
	lateinit var adapter: ItemAdapter
	lateinit var layoutManager: AutoSpanGridLayoutManager
	/**
	 * Every item the fragment shows shares this selection; while it is null, items receive null
	 * and the click handlers skip the toggle.
	 */
	var chatSelection: SelectionSet? = null

	@FieldViewId(R.id.main_tab_chatlist_listview)
	lateinit var listView: RecyclerView
	@FieldViewId(R.id.main_tab_chatlist_tv_empty)
	lateinit var emptyMessage: TextView
	@FieldViewId(R.id.main_tab_chatlist_layout_empty)
	lateinit var emptyLayout: View


	override fun onResult(obj: Any) {
	}

	override fun canPop(): Boolean
		= false

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_chatlist, container, false)
		injectViewIds(this, view)
		injectClickListeners(this, view)
		injectViewIdArrays(this, view)

		// ui
		emptyMessage.text = Localization.getMessage(152)

		//adapter
		adapter = ItemAdapter()
		adapter.setHasStableIds(true)
		layoutManager = AutoSpanGridLayoutManager(activity)
		listView.adapter = adapter
		listView.layoutManager = layoutManager
		// The empty layout's add button is hidden, so the empty state here offers no action.
		UiUtil.hideAll(view.findViewById<View>(R.id.main_tab_chatlist_btn_empty_add))

		// Registration is tied to the view rather than to onStart, so events keep arriving until
		// onDestroyView, even while the fragment is stopped.
		viewModel.addListener(this)
		getEventBus().registerListenerIfAbsent(this)
		LiteThemeColor.BG1.applyBg(view)
		return view
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: SelectableItemsEvent) {
		// Post-process selectable items
		for (i in event.items) {
			// The two item types expose the selection under different property names, so each is
			// set separately; any other type keeps its old value and only logs a warning.
			when (i) {
				is ChatListItem -> {
					i.chatSelector = chatSelection
				}
				is CheckableKeepChatItem -> {
					i.selectionModel = chatSelection
				}
				else -> {
					LOG.log(LOG.LEVEL.WARN, "XXX Unknown Type of $i")
				}
			}
		}

		// Show/update
		if (event.items.isEmpty()) {
			// When the list is empty, the adapter is only hidden and not cleared, so its previous
			// items stay in it until a non-empty event arrives.
			listView.visibility = View.GONE
			emptyLayout.visibility = View.VISIBLE
		} else {
			listView.visibility = View.VISIBLE
			emptyLayout.visibility = View.GONE
			adapter.setItems(event.items)
		}
	}

	/**
	 * Pairs with the registration in onCreateView.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		getEventBus().unregister(this)
		viewModel.removeListener(this)
	}

	fun loadChatList() {
		// The view model fills two of the builder's three parameters, with the event bus between
		// them.
		val builder = ChatListBuilder(viewModel, eventBus, viewModel)
		viewModel.executor.execute(builder)
	}

	override fun onResume() {
		super.onResume()
		// Reloads on every resume, not only on first creation.
		loadChatList()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: ChatIdHolder) {
		// The toggle runs before notifyItemChanged, so the rebind sees the updated selection.
		chatSelection?.toggle(event.chatId)

		// Handle only currently visible items
		var position = layoutManager.findFirstVisibleItemPosition()
		val lastPosition = layoutManager.findLastVisibleItemPosition()
		// Scans visible positions inclusively and refreshes only the first row with this chatId;
		// with rows 3 to 7 visible, it checks 3, 4, 5, 6 and 7. A matching row that is off screen
		// is not notified here.
		while (position <= lastPosition) {
			if ((adapter.items[position] as? ChatListItem)?.chatId == event.chatId) {
				adapter.notifyItemChanged(position)
				break
			}
			position++
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: KeepChatClickEvent) {
		// Same flow as the ChatIdHolder handler.
		chatSelection?.toggle(event.chatId)

		// Handle only currently visible items
		var position = layoutManager.findFirstVisibleItemPosition()
		val lastPosition = layoutManager.findLastVisibleItemPosition()
		while (position <= lastPosition) {
			// Only CheckableKeepChatItem rows match here, so a keep-chat click never refreshes a
			// ChatListItem row with the same id.
			if ((adapter.items[position] as? CheckableKeepChatItem)?.chatId == event.chatId) {
				adapter.notifyItemChanged(position)
				break
			}
			position++
		}
	}
}
