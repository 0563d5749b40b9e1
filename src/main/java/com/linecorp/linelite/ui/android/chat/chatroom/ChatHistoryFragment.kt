/*
 * Shows one chat room's message history in a RecyclerView and keeps it in step with the chat
 * history view model and ChatService. The view model sends item lists to onResult, each tagged
 * with a callback type. The fragment then replaces the adapter items (first load or reload) or
 * adds older pages at the top, and scrolls to one of three places: a requested server id, the
 * first unread marker, or the bottom. ChatService observer callbacks change the view model's
 * shared historyDtos under its lock and ask for a re-sort. EventHub reply clicks and the floating
 * buttons move between reply targets kept in replyDtoStack. onCreateView must run before the other
 * members, because it fills the lateinit views, chatId, view model, adapter and layout manager.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import org.greenrobot.eventbus.Subscribe
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.MessageFormatter
import com.linecorp.linelite.app.main.chat.getMentions
import com.linecorp.linelite.app.main.chat.isHiddenDto
import com.linecorp.linelite.app.main.chat.isLocalOnlyDto
import com.linecorp.linelite.app.main.chat.isSentByMe as isOutgoingDto
import com.linecorp.linelite.app.main.chat.isSameDay
import com.linecorp.linelite.app.main.chat.toLogString
import com.linecorp.linelite.app.main.chat.getStickerDto as toStickerDto
import com.linecorp.linelite.app.main.sticker.PopupStickerType
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel
import com.linecorp.linelite.ui.android.findAndInvokeRecursively
import com.linecorp.linelite.ui.android.runOnUiThread
import com.linecorp.linelite.ui.android.runOnUiThreadDelayed
import com.linecorp.linelite.ui.android.shake
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.widget.ChatHistoryStickerImageView
import com.linecorp.linelite.ui.android.widget.PopupStickerImageLayout
import com.linecorp.linelite.ui.android.widget.SmallIconBadgeButton

import constant.LiteButton
import constant.LiteThemeColor

import app.annotations.FieldViewId
import app.list.adapter.ItemAdapter
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import app.ui.listitem.ChatHistoryDtoProvider as ChatHistoryDtoHolder
import app.ui.listitem.ChatHistoryReceivedItem
import app.ui.listitem.ChatHistoryUnreadPositionItem
import app.ui.listitem.DateHeaderItem
import app.ui.listitem.LoadPrevItem
import app.ui.listitem.SendMessageItem
import app.main.menu.UnreadBadgeSpan as ChatTitleDecorator
import app.main.menu.SoundPlayer
import app.main.menu.AnchoredPopupList
import app.ui.dialog.FinishActivityRunnable
import com.linecorp.linelite.ui.android.chat.chatroom.ChatHistoryGestureListener
import app.chat.attachment.ChatHistoryScrollListener
import app.chat.attachment.ChatHistoryTouchListener
import app.chat.title.event.StickerImageViewAttached
import app.event.EventHubListener
import app.event.ReplyClickEventData
import app.viewmodel.ViewModelRegistry as LViewModelManager
import app.viewmodel.ViewModelResult
import app.util.CommonUtils as CompareUtil
import com.linecorp.linelite.app.module.base.util.Pair
import app.ui.bitmap.UiUtil
import app.res.Localization
import app.core.AppRuntime
import app.chat.api.ChatHistory
import app.chat.api.ChatHistoryObserver
import app.chat.api.equalsNullable
import app.chat.api.equalsNullableString
import app.chat.api.formatResource
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.prefs.PrefKeys
import app.chat.tabs.DevSetting

import java.util.Stack

class ChatHistoryFragment: BaseFragment(), View.OnClickListener, EventHubListener {
    @FieldViewId(R.id.chathistory_background)
    private lateinit var ivBackground: View
    @FieldViewId(R.id.root_layout)
    lateinit var rootLayout: GestureCatchRelativeLayout
    @FieldViewId(R.id.chathistory_title)
    lateinit var titleView: ChatRoomTitleView
    @FieldViewId(R.id.chathistory_focus_layer)
    private lateinit var focusLayer: View
    @FieldViewId(R.id.chathistory_listview)
    lateinit var recyclerView: RecyclerView
    @FieldViewId(R.id.iv_chathistory_scroll_to)
    lateinit var ivScrollTo: ImageButton
    @FieldViewId(R.id.iv_chathistory_reply_back)
    lateinit var ivReplyBack: SmallIconBadgeButton
    @FieldViewId(R.id.iv_chathistory_new_message)
    lateinit var ivNewMessage: ImageView
    @FieldViewId(R.id.layout_chathistory_new_message)
    private lateinit var layoutNewMessage: View
    @FieldViewId(R.id.tv_chathistory_new_message)
    private lateinit var tvNewMessage: ManipulateTextView
    @FieldViewId(R.id.chathistory_scroll_date)
    private lateinit var tvScrollDate: TextView
    @FieldViewId(R.id.layout_chathistory_popup_sticker)
    private lateinit var popupStickerLayout: PopupStickerImageLayout
    @FieldViewId(R.id.layout_chathistory_effect_sticker)
    private lateinit var effectStickerLayout: PopupStickerImageLayout

    lateinit var chatId: String
    /**
     * Server id of a message to jump to after the first load, read from the arguments. 0 means no
     * target, and it is reset to 0 once UPDATE_LOAD_INIT has handled it.
     */
    private var scrollToId: Long = 0
    /**
     * Set when the first load has already placed the list on a target or unread message. The next
     * delayed bottom scroll from the layout change listener is then dropped once, so it does not
     * override that position.
     */
    private var skipLayoutScroll = false
    /**
     * True while an older page requested through requestLoadPrevWithMoveToIndex is pending.
     * insertLoadedPrevItems clears it once a non-empty page has been added.
     */
    var isLoadingPrev = false
    /**
     * Only 0 lets the code go ahead. While it is nonzero, loaded older pages are only stored in
     * loadPrevItems, and the reload and height-change callbacks skip their scrolling.
     */
    var loadState = 0
    /**
     * Older items from the load-prev callbacks. They are held here until insertLoadedPrevItems
     * adds them at the top, which then sets this back to null.
     */
    private var loadPrevItems: ArrayList<RecyclerItemView<*>>? = null
    /**
     * Last shown message inserted while the list was at the bottom. newMessageEvent loads its
     * sticker once the matching sticker view reports that it is attached.
     */
    private var pendingDto: ChatHistory? = null
    /**
     * Message a reply click came from, kept so the scroll button can jump back to it once.
     */
    var lastReplyDto: ChatHistory? = null
    /**
     * Reply origins in visiting order. The top entry is where the reply-back button returns, and
     * the stack size is shown as that button's badge.
     */
    var replyDtoStack = Stack<ChatHistory>()
    /**
     * Whether the list was at the bottom at the previous layout change. It is sampled after every
     * change, so a resize while at the bottom keeps the bottom in view.
     */
    private var wasAtBottom = true

    private var searchText: String = ""
    lateinit var chatHistoryViewModel: ChatHistoryViewModel
    lateinit var itemViewAdapter: ItemAdapter
    lateinit var layoutManager: LinearLayoutManager

    val replyBackButton: SmallIconBadgeButton
        get() = ivReplyBack

    /**
     * Handles the two EventHub types registered in onResume. A quota event shows a dialog only
     * when its ChatHistory belongs to this chat. A reply click in this chat records the origin
     * message, then either scrolls to the replied-to message if the adapter already holds it, or
     * asks the view model to load older pages until it does; that request comes back as
     * UPDATE_LOAD_PREV_WITH_MOVE_TO_INDEX.
     */
    override fun onEvent(category: EventHub.Category?, type: EventHub.Type?, event: Any?) {
        when (category) {
            EventHub.Category.TalkException ->
                if (type != null) {
                    when (type) {
                        EventHub.Type.TE_exeed_daily_quota -> if (event is ChatHistory) {
                            if (equalsNullable(event.chatId, chatId)) {
                                UiUtil.informDialog(activity, formatResource(77, "1GB"))
                            }
                        }
                        else -> {}
                    }
                }
            EventHub.Category.UI ->
                if (event is ReplyClickEventData && type != null) {
                    when (type) {
                        EventHub.Type.UI_chat_reply_message_click -> {
                            // message to, message from
                            val chatId = event.toDto.chatId

                            if (chatId == this.chatId) {
                                val fromDto = event.fromDto
                                lastReplyDto = fromDto

                                if (DevSetting.ENABLE_PROTO_REPLY_UI_TEST.get() && fromDto != null) {
                                    // The peek check only stops the same origin from being pushed
                                    // twice in a row. An id pushed earlier, further down the
                                    // stack, can still be pushed again.
                                    if (replyDtoStack.empty() || replyDtoStack.peek().id != fromDto.id) { // 중복 방지
                                        replyDtoStack.push(fromDto)
                                        ivReplyBack.tvBadge.setText(replyDtoStack.size.toString())
                                    }
                                }
                                if (scrollToDto(event.toDto)) {
                                    // The 100 ms delay lets the scroll started by scrollToDto lay
                                    // out first, so shakeItemForDto can find the target row among
                                    // the visible positions. scrollToMessage removed the item
                                    // animator, so it is put back here.
                                    runOnUiThreadDelayed(100) {
                                        // If the jump leaves the list at the bottom, the whole
                                        // back stack is dropped.
                                        if (isAtBottom) {
                                            replyDtoStack.clear()
                                        }
                                        recyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
                                        shakeItemForDto(this, event.toDto)
                                    }
                                } else {
                                    isLoadingPrev = true
                                    // load prev과 same path
                                    chatHistoryViewModel.requestLoadPrevWithMoveToIndex(event.toDto.sid, eventBus)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            else -> {}
        }
    }

    /**
     * Takes view model results. Results are dropped when the activity is gone or finishing, and
     * when their extra names some other listener. The callback type is compared by identity, and
     * each branch casts value to the shape that type carries.
     */
    override fun onResult(data: Any) {
        if (data is ViewModelResult && activity != null && !activity!!.isFinishing) {
            @Suppress("UNCHECKED_CAST")
            if (data.extra != null && data.extra != this) return
            if (data.callback === ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_LOAD_INIT) {
                LOG.d("ChatHistoryFragment", "callbackType = " + data.callback)
                val oldItems = data.value as ArrayList<RecyclerItemView<*>>
                itemViewAdapter.setItems(oldItems)
                // 읽지 않은 메시지 이후로 scroll
                var firstUnreadPos = 0
                for (i in 0 until oldItems.size) {
                    if (oldItems[i] is ChatHistoryUnreadPositionItem) {
                        firstUnreadPos = i
                        break
                    }
                }

                // Order of precedence: an explicit scroll target beats the unread marker, and the
                // marker beats the bottom. If ChatService does not know the server id, the jump is
                // skipped, but scrollToId is still cleared and the next layout scroll is still
                // suppressed.
                if (scrollToId > 0) {
                    val dto = ChatService.getChatHistoryByServerId(scrollToId)
                    dto?.let {
                        if (scrollToDto(it)) {
                            runOnUiThreadDelayed(100) {
                                recyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
                                shakeItemForDto(this, dto)
                            }
                        } else {
                            isLoadingPrev = true
                            // load prev과 same path
                            chatHistoryViewModel.requestLoadPrevWithMoveToIndex(dto.sid, eventBus)
                        }
                    }
                    scrollToId = 0
                    skipLayoutScroll = true
                } else if (firstUnreadPos > 0) {
                    // The offset is measured from the top edge of the list, so the unread marker
                    // sits 100 dip below it.
                    layoutManager.scrollToPositionWithOffset(Math.max(0, firstUnreadPos), UiUtil.dipToPxLegacy(100))

                    // 남은 메시지가 많으면 최신 메시지를 배너로 표시
                    try {
                        // Example: 50 items with the marker at 35 leave 15 after it, which is over
                        // 10, so the banner shows the last item's text. With the marker at 42 only
                        // 8 remain and no banner appears. The banner is also skipped when the last
                        // item is not a dto holder.
                        if (oldItems.size - firstUnreadPos >  10) {
                            val last = oldItems.last()
                            if (last is ChatHistoryDtoHolder) {
                                tvNewMessage.setTextWithMentions(MessageFormatter.createLastMessageForChatRoom(last.getDto()), getMentions(last.getDto()))
                                layoutNewMessage.visibility = View.VISIBLE
                            }
                        }
                    } catch(e: Exception) {
                        LOG.logFullException(e, "")
                    }
                    skipLayoutScroll = true
                } else {
                    scrollToBottom("UPDATE_LOAD_INIT itemSize=${oldItems.size}")
                }
            } else if (data.callback === ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_LOAD_PREV) {
                LOG.d("ChatHistoryFragment", "callbackType = " + data.callback)
                // When loadState is nonzero the page only waits in loadPrevItems until
                // insertLoadedPrevItems is called later.
                loadPrevItems = data.value as ArrayList<RecyclerItemView<*>>
                if (loadState == 0) {
                    insertLoadedPrevItems()
                }
            } else if (data.callback === ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_LOAD_PREV_WITH_MOVE_TO_INDEX) {
                LOG.d("ChatHistoryFragment", "callbackType = " + data.callback)
                // The Pair holds the older item list and the target's index, which is used
                // directly as an adapter position after the insertion.
                val pair = data.value as Pair
                loadPrevItems = pair.first as ArrayList<RecyclerItemView<*>>
                if (loadState == 0) {
                    val index = pair.second as Int
                    insertLoadedPrevItems()
                    scrollToMessage(index)
                    runOnUiThreadDelayed(100) {
                        // UI 갱신이 다 된 후에 실행시켜야 되는 코드
                        recyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
                        layoutManager.findViewByPosition(index)?.let { it.shake() }
                    }
                }
            } else if (data.callback === ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_RELOAD) {
                LOG.d("ChatHistoryFragment", "callbackType = " + data.callback)
                val newItems = data.value as ArrayList<RecyclerItemView<*>>

                // 크기가 같고, 모두 같은 key여야함
                var same = itemViewAdapter.items.size == newItems.size
                if (same) {
                    for (index in 0 until itemViewAdapter.items.size) {
                        val adapterItem = itemViewAdapter.items[index] as? ItemAdapter.Identifiable
                        val newItem = newItems[index] as? ItemAdapter.Identifiable
                        if (CompareUtil.hasNull(adapterItem, newItem) || !equalsNullableString(adapterItem!!.getKey(), newItem!!.getKey())) {
                            same = false
                            break
                        }
                    }
                }
                // Matching keys at every index mean nothing visible changed, so returning early
                // avoids resetting the adapter and moving the scroll position.
                if (same) {
                    return
                }
                // The bottom check is read before setItems, because afterwards it would compare
                // against the new item count.
                val isAtBottom = isAtBottom
                itemViewAdapter.setItems(newItems)
                if (isAtBottom && loadState == 0) {
                    scrollToBottom("UPDATE_RELOAD")
                }
            } else if (data.callback === ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_NETWORK_ONLINE) {
                // A network state change rebinds every row without changing the item list.
                itemViewAdapter.notifyDataSetChanged()
            } else if (data.callback === ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_ITEM_HEIGHT_CHANGED) {
                // an item in the list changed its height

                // prevent when item is manipulating.
                if (loadState != 0) {
                    return
                }
                // check for data is range
                if (itemViewAdapter.itemCount == 0) {
                    return
                }
                // check for the changed view is in the screen
                val updateItemView = data.value as? View
                // Only the first visible row whose view contains the changed view is rebound, and
                // changes to rows off screen are not notified.
                updateItemView?.let { itemView ->
                    val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
                    for (i in firstVisibleIndex..lastVisibleIndex) {
                        val visibleItemView = recyclerView.findViewHolderForAdapterPosition(i)?.itemView
                        if (UiUtil.containsView(visibleItemView, itemView)) {
                            // notify only for onScreen index
                            itemViewAdapter.notifyItemChanged(i)
                            break
                        }
                    }
                }

                // scroll to bottom (if needs)
                if (isAtBottom) {
                    scrollToBottom("UPDATE_ITEM_HEIGHT_CHANGED")
                }
            }
        }
    }

    /**
     * Lets a back press close a shown sticker layer first. The popup layer is checked before the
     * effect layer, so at most one is hidden per call. Returns false when neither layer is
     * showing.
     */
    override fun canPop(): Boolean {
        if (popupStickerLayout.visibility == View.VISIBLE) {
            popupStickerLayout.hideSticker()
            return true
        }
        if (effectStickerLayout.visibility == View.VISIBLE) {
            effectStickerLayout.hideSticker()
            return true
        }

        return false
    }

    /**
     * The search text is copied to the view model before requestLoadInit is called. The first item
     * list then arrives in onResult as UPDATE_LOAD_INIT.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        chatHistoryViewModel.searchText = searchText
        chatHistoryViewModel.requestLoadInit(this, "ChatRoom.onCreate", eventBus)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Pops the most recent reply origin and jumps to it. The badge then shows the
            // remaining count, and is blank at zero. If the popped message is not in the adapter,
            // the list falls back to the bottom and the popped entry is not pushed back.
            R.id.iv_chathistory_reply_back -> if (!replyDtoStack.empty()) {
                val targetDto = replyDtoStack.pop()
                if (scrollToDto(targetDto)) {
                    ivReplyBack.tvBadge.setText(if (replyDtoStack.size > 0) replyDtoStack.size.toString() else "")
                    runOnUiThreadDelayed(100) {
                        // 돌아갈 메시지가 없으면 animate out
                        if (replyDtoStack.isEmpty() && ivReplyBack.visibility == View.VISIBLE) {
                            val button : SmallIconBadgeButton = ivReplyBack
                            val viewAnimatedLock = button.animation
                            // The hide animation starts only when the button has no animation that
                            // has already started, so repeated taps do not restart it. It slides
                            // the button down by its own height over 50 ms and sets it to GONE at
                            // the end.
                            if (viewAnimatedLock == null || !viewAnimatedLock.hasStarted()) {
                                val replyShowAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
                                replyShowAnim.duration = 50
                                replyShowAnim.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation) {
                                    }

                                    override fun onAnimationEnd(animation: Animation) {
                                        button.visibility = View.GONE
                                    }

                                    override fun onAnimationRepeat(animation: Animation) {
                                    }
                                })

                                runOnUiThread { button.startAnimation(replyShowAnim) }
                            }
                        }
                        recyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
                        shakeItemForDto(this, targetDto)
                    }
                } else {
                    scrollToBottom("sonClick() can't find reply back message")
                }
            }
            R.id.iv_chathistory_scroll_to -> {
                // With the reply test flag on, this button always goes to the bottom. Otherwise it
                // first returns once to lastReplyDto, which is cleared after the delayed shake,
                // and goes to the bottom when that message is not loaded.
                if (DevSetting.ENABLE_PROTO_REPLY_UI_TEST.get()) {
                    recyclerView.stopScroll()
                    scrollToBottom("onClick() scroll to bottom")
                    return
                }
                if (lastReplyDto != null) {
                    val fromDto = lastReplyDto!!
                    if (scrollToDto(fromDto)) {
                        runOnUiThreadDelayed(100) {
                            recyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
                            shakeItemForDto(this, fromDto)
                            lastReplyDto = null
                        }
                    } else {
                        recyclerView.stopScroll()
                        scrollToBottom("onClick() scroll to bottom")
                    }
                } else {
                    recyclerView.stopScroll()
                    scrollToBottom("onClick() scroll to bottom")
                }
            }
            R.id.layout_chathistory_new_message -> scrollToBottom("onClick() new_message")
            R.id.layout_chathistory_popup_sticker -> if (popupStickerLayout.visibility == View.VISIBLE) {
                popupStickerLayout.hideSticker()
            }
            R.id.layout_chathistory_effect_sticker -> if (effectStickerLayout.visibility == View.VISIBLE) {
                effectStickerLayout.hideSticker()
            }
        }
    }

    /**
     * Inflates the layout and injects views and click handlers. It then reads the arguments and
     * wires up the view model, the service observer, the title bar, the adapter and the listeners.
     * chatId has to be set before the view model and observer lookups that take it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_chathistory, null)
        injectViewIds(this, v)
        injectClickListeners(this, v)
        injectViewIdArrays(this, v)

        // A missing chatId throws here. Bundle.getLong returns 0 when scrollToId is absent, which
        // means no jump target.
        chatId = arguments.getString("chatId")!!
        scrollToId = arguments.getLong("scrollToId")
        searchText = arguments.getString("searchText", "")
        eventBus.register(this)

        val vmReg = LViewModelManager.getInstance()
        chatHistoryViewModel = vmReg.getChatHistoryViewModel(chatId)
        ChatService.addEventListener(chatId, chatHistoryEventListener)
        chatHistoryViewModel.addListener(this)

        // title view
        val bus = eventBus
        titleView.chatId = chatId
        titleView.eventBus = bus
        // Detaches the title view from any earlier view model before assigning this chat's one, so
        // it stops listening to the old one.
        titleView.viewModel?.removeListener(titleView)
        titleView.viewModel = vmReg.getChatRoomViewModel(chatId)
        // When ChatService.isRtoR is true, the title gets a fixed localized string, the buddy and
        // call buttons are hidden and the keepChatUsed preference is set. In this branch the title
        // view is not added as a view model listener.
        if (ChatService.isRtoR(chatId)) {
            titleView.tvTitle.setText(Localization.getString(130), TextView.BufferType.NORMAL)
            UiUtil.hideAll(titleView.spammerView, titleView.btnHome, titleView.btnAudioCall, titleView.btnVideoCall,
                    titleView.btnChatLive)
            titleView.callPopup = AnchoredPopupList(bus)
            titleView.morePopup = AnchoredPopupList(bus)
            PrefKeys.keepChatUsed.set(true)
        } else {
            titleView.viewModel.addListener(titleView)
            titleView.viewModel.refreshBuddyInfo()
            titleView.ivOnair.setMetaData(chatId)
            titleView.spammerView.setMetaData(chatId)
            titleView.groupCallView.setMetaData(chatId)
            val tvTitle = titleView.tvTitle
            // 알림 꺼짐 아이콘은 한 번만 decode
            if (ChatTitleDecorator.alarmOffIcon == null) {
                ChatTitleDecorator.alarmOffIcon = BitmapFactory.decodeResource(LineApplication.instance.resources,
                        R.drawable.top_ic_alarm_off)
            }
            tvTitle.textDecorator = ChatTitleDecorator(chatId, ChatTitleDecorator.alarmOffIcon, false)
            titleView.callPopup = AnchoredPopupList(bus)
            titleView.morePopup = AnchoredPopupList(bus)
            titleView.refreshTitleButtons()
        }
        titleView.bringToFront()

        tvNewMessage.setEllipsize(TextUtils.TruncateAt.END, UiUtil.dipToPxLegacy(38))

        itemViewAdapter = ItemAdapter()
        // setHasStableIds is called before setAdapter, because RecyclerView rejects that change
        // once the adapter has observers.
        itemViewAdapter.setHasStableIds(true)
        layoutManager = LinearLayoutManager(activity)
        recyclerView.setAdapter(itemViewAdapter)
        recyclerView.setLayoutManager(layoutManager)

        recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Only a change in top or bottom counts; width-only changes are ignored.
                val heightChanged = oldBottom != bottom || oldTop != top
                if (heightChanged) {
                    // scroll again if it was at bottom
                    if (wasAtBottom) {
                        // Reads wasAtBottom before it is updated below, so the check uses the
                        // state before this layout. The 100 ms delay lets the new layout settle,
                        // and skipLayoutScroll drops one such scroll after the first placement.
                        UiUtil.runOnMainThreadDelayed(object : Runnable {
                            override fun run() {
                                // skip scroll if necessary
                                if (skipLayoutScroll) {
                                    skipLayoutScroll = false
                                    return
                                }
                                // scroll to bottom
                                scrollToBottom("onLayoutChange")
                            }
                        }, 100)
                    }
                }
                // save bottom scroll status
                wasAtBottom = isAtBottom
            }
        })

        popupStickerLayout.setPopupStickerType(PopupStickerType.POPUP)
        effectStickerLayout.setPopupStickerType(PopupStickerType.EFFECT)

        // focus view
        focusLayer.setOnTouchListener(object : View.OnTouchListener {
            // Returns true for every event, so touches on the focus layer never reach the views
            // beneath it. On each press it notifies this chat's room view model that the history
            // was clicked.
            override fun onTouch(v: View, evt: MotionEvent): Boolean {
                if (evt.action == MotionEvent.ACTION_DOWN) {
                    LViewModelManager.getInstance().getChatRoomViewModel(chatId).notifyNext(ViewModelResult(ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_CHATHISTORY_LISTVIEW_CLICKED, chatId))
                }
                return true
            }
        })

        // The scroll and touch listeners are separate classes that are given this fragment itself.
        recyclerView.addOnScrollListener(ChatHistoryScrollListener(this))
        recyclerView.setOnTouchListener(ChatHistoryTouchListener(this))

        arrayOf(layoutNewMessage, ivScrollTo, ivReplyBack, popupStickerLayout, effectStickerLayout).forEach {
            it.setOnClickListener(this)
        }

        // Swipe gestures on the root layout are handled only while the swipe-back test flag is on.
        if (DevSetting.ENABLE_PROTO_SWIPE_BACK_TEST.get()) {
            rootLayout.setGestureDetector(GestureDetector(context, ChatHistoryGestureListener(this)))
        }

        ivReplyBack.ivIcon.setImageResource(R.drawable.chatroom_img_recent_arrow)
        ivReplyBack.ivIcon.setRotation(90f)

        LiteThemeColor.BG1.applyBg(ivBackground)
        LiteThemeColor.FG1.apply(ivNewMessage, tvNewMessage, tvScrollDate, ivScrollTo)
        LiteThemeColor.CHAT_ROOM_DATE_SCROLL_BG.applyBg(tvScrollDate)
        LiteThemeColor.CHAT_ROOM_NEW_MESSAGE_BG.applyBg(layoutNewMessage)
        LiteButton.CHAT_ROOM_SCROLL_BOTTOM.apply(ivScrollTo, ivReplyBack)

        return v
    }

    /**
     * Removes the service observer and view model listener added in onCreateView, and drops the
     * callbacks of both sticker layers.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        popupStickerLayout.unregisterCallback()
        effectStickerLayout.unregisterCallback()

        ChatService.removeEventListener(chatId, chatHistoryEventListener)
        chatHistoryViewModel.removeListener(this)
    }

    /**
     * EventHub registrations last only while the fragment is resumed, so reply clicks and quota
     * events are not handled while it is paused. Any sound that is playing is stopped.
     */
    override fun onPause() {
        super.onPause()
        AppRuntime.eventHub.unregister(EventHub.Category.TalkException, EventHub.Type.TE_exeed_daily_quota, this)
        AppRuntime.eventHub.unregister(EventHub.Category.UI, EventHub.Type.UI_chat_reply_message_click, this)

        SoundPlayer.stop()
    }

    /**
     * Besides registering for events, marks this chat as the last one and as checked in
     * ChatService. After 300 ms it tries to play an effect sticker in the fully visible rows.
     */
    override fun onResume() {
        super.onResume()
        AppRuntime.eventHub.register(EventHub.Category.TalkException, EventHub.Type.TE_exeed_daily_quota, this)
        AppRuntime.eventHub.register(EventHub.Category.UI, EventHub.Type.UI_chat_reply_message_click, this)

        ChatService.lastChatId = chatHistoryViewModel.chatId
        ChatService.requestChatChecked(chatHistoryViewModel.chatId)

        runOnUiThreadDelayed(300) {
            playCompletelyVisibleEffectSticker(this)
        }
    }

    /**
     * If ChatService no longer has this chat, the activity is finished 100 ms later. The title
     * buttons are refreshed in either case.
     */
    override fun onStart() {
        super.onStart()
        if (ChatService.getChat(chatHistoryViewModel.chatId) == null) {
            UiUtil.runOnMainThreadDelayed(FinishActivityRunnable(activity), 100)
        }
        titleView.refreshTitleButtons()
    }

    val scrollToButton: ImageButton
        get() = ivScrollTo

    val newMessageLayout: View
        get() = layoutNewMessage

    val scrollDateView: TextView
        get() = tvScrollDate

    /**
     * With 20 items the test is lastVisible > 18, so it holds only when position 19 is visible.
     * With an empty adapter it reads -1 > -2, which is true.
     */
    val isAtBottom: Boolean
        get() {
            val linearLayoutManager = layoutManager
            // 마지막 두 item 중 하나에 닿으면 아래에 있는 것으로 본다
            return linearLayoutManager.findLastVisibleItemPosition() > recyclerView.getAdapter()!!.itemCount - 1 - 1
        }

    /**
     * Adds the stored older page at the top. It first removes leading LoadPrevItem rows, and a
     * leading date header on the same day as the page's last item, so that day is not headed
     * twice. A null or empty page returns early and leaves isLoadingPrev unchanged.
     */
    fun insertLoadedPrevItems() {
        if (loadPrevItems == null || loadPrevItems!!.isEmpty()) {
            // empty
            return
        }

        // 중복 제거
        while (itemViewAdapter.itemCount > 0) {
            val firstItem = itemViewAdapter.items[0]

            if (firstItem is LoadPrevItem) {
                itemViewAdapter.removeItem(0)
                continue
            }
            if (firstItem is DateHeaderItem) {
                // The page must end with a dto holder item for this cast.
                val lastPrevItem = loadPrevItems!![loadPrevItems!!.size - 1] as ChatHistoryDtoHolder
                if (firstItem.getDto().isSameDay(lastPrevItem.getDto())) {
                    itemViewAdapter.removeItem(0)
                    continue
                }
            }
            break
        }

        // 이전 기록 로딩
        itemViewAdapter.items.addAll(0, loadPrevItems!!)
        // The range notice covers only the added page. The rows removed above were handled one at
        // a time through removeItem.
        itemViewAdapter.notifyItemRangeInserted(0, loadPrevItems!!.size)
        loadPrevItems = null
        isLoadingPrev = false
    }

    /**
     * Registered with ChatService for this chatId in onCreateView. Each change edits the view
     * model's historyDtos while holding that list's lock and then asks for a re-sort. Work that
     * touches views is posted with runOnUiThread.
     */
    private val chatHistoryEventListener: ChatHistoryObserver = object : ChatHistoryObserver {
        override fun onReset() {
            chatHistoryViewModel.requestLoadInit(chatHistoryViewModel, "ChatHistoryEvent.onDeletedAll", eventBus)
        }

        // Hidden and local-only messages get no banner and never become pendingDto. A received
        // message shows the banner only when the list is not at the bottom. Any shown message,
        // including the user's own, becomes pendingDto if the list is at the bottom when the post
        // runs.
        override fun onInserted(dto: ChatHistory) {
            LOG.log(LOG.LEVEL.INFO, "onInserted:" + dto.toLogString())
            synchronized(chatHistoryViewModel.historyDtos) {
                chatHistoryViewModel.historyDtos.add(dto)
            }
            chatHistoryViewModel.requestSort("ChatHistoryEvent.onInserted", eventBus)
            if (dto.isHiddenDto() || dto.isLocalOnlyDto()) {
                // 숨김 메시지면 동작안함. 로컬only도 동작안함.
                return
            }
            if (!dto.isOutgoingDto()) {
                // 아래에 있지 않으면 새 메시지 배너를 표시
                runOnUiThread {
                    if (!isAtBottom) {
                        tvNewMessage.setTextWithMentions(MessageFormatter.createLastMessageForChatRoom(dto), getMentions(dto))
                        UiUtil.showAll(newMessageLayout)
                    }
                }
            }
            runOnUiThread { if (isAtBottom) pendingDto = dto }
        }

        // Re-sorts only if the message was actually in historyDtos. With the reply test flag on,
        // the message is also removed from the back stack, and the button is hidden once the stack
        // is empty.
        override fun onRemoved(dto: ChatHistory) {
            val updated: Boolean
            synchronized(chatHistoryViewModel.historyDtos) {
                updated = chatHistoryViewModel.historyDtos.remove(dto)
            }
            if (updated) {
                chatHistoryViewModel.requestSort("ChatHistoryEvent.onDeleted", eventBus)
            }
            if (DevSetting.ENABLE_PROTO_REPLY_UI_TEST.get()) {
                replyDtoStack.remove(dto)
                runOnUiThread {
                    if (replyDtoStack.isEmpty()) UiUtil.hideAll(replyBackButton) else replyBackButton.tvBadge.setText(replyDtoStack.size.toString())
                }
            }
        }

        // An edit changes no list membership, so only a re-sort is requested.
        override fun onUpdated(dto: ChatHistory) {
            chatHistoryViewModel.requestSort("ChatHistoryEvent.onModified", eventBus)
        }
    }

    fun scrollToBottom(caller: String) {
        // 최대한 아래로 내린다(아래에 있는 view heights가 모두 무시되도록 오버플로우 offset을 지정한다)
        layoutManager.scrollToPositionWithOffset(itemViewAdapter.itemCount - 1, -10000)
    }

    /**
     * Removes the item animator so the jump is not animated; callers put a DefaultItemAnimator
     * back after their 100 ms delay. The target is placed a third of the list height below the
     * top, for example 300 px down in a 900 px list.
     */
    fun scrollToMessage(position: Int) {
        recyclerView.itemAnimator = null
        layoutManager.scrollToPositionWithOffset(position, recyclerView.height / 3)
    }

    /**
     * Walks the adapter items in order and stops at the first received or sent message row with
     * the same id, scrolls to it and returns true. Returns false without scrolling when the
     * message is not loaded; callers then load older pages or fall back to the bottom.
     */
    fun scrollToDto(dto: ChatHistory): Boolean {
        return itemViewAdapter.items.withIndex().any {
            val itemView = it.value
            if ((itemView is ChatHistoryReceivedItem || itemView is SendMessageItem)
                    && (itemView as ChatHistoryDtoHolder).getDto().id == dto.id) {
                scrollToMessage(it.index)
                return@any true
            }

            false
        }
    }

    fun setFocusLayerVisible(visible: Boolean) {
        if (visible) {
            focusLayer.visibility = View.GONE
        } else {
            focusLayer.visibility = View.VISIBLE
        }
    }

    /**
     * EventBus subscriber registered in onCreateView. When the attached sticker view belongs to
     * pendingDto, that sticker is loaded into the view by its identifier, and pendingDto is
     * cleared so it loads only once.
     */
    @Subscribe
    fun newMessageEvent(eventInfo: StickerImageViewAttached) {
        if (pendingDto != null && eventInfo.dto.id == pendingDto!!.id) {
            LViewModelManager.getInstance().getViewModel(StickerViewModel::class.java).loadSticker(eventInfo.dto.toStickerDto()!!, eventInfo.identifier, false)
            pendingDto = null
        }
    }

    companion object {
        /**
         * Checks only visible positions, so it returns false once the target has scrolled off
         * screen. Rows whose view is a TextView are skipped, and every other bound row is cast to
         * a dto holder. Returns true after shaking the first match.
         */
        fun shakeItemForDto(fragment: ChatHistoryFragment, dto: ChatHistory): Boolean {
            fun shakeView(v: View?) {
                v?.let {
                    it.shake()
                }
            }
            for (i in fragment.layoutManager.findFirstVisibleItemPosition()..fragment.layoutManager.findLastVisibleItemPosition()) {
                val visibleItem = fragment.layoutManager.findViewByPosition(i)
                if (visibleItem is TextView) {
                    // loading item 등을 조회하지 않기 위해 textview이면 skip
                    continue
                }
                val vh = fragment.recyclerView.findViewHolderForAdapterPosition(i)
                if (vh != null) {
                    // The item is looked up by the holder's bindingAdapterPosition, while the view
                    // to shake is found by the layout position i.
                    val item = fragment.itemViewAdapter.items[vh.bindingAdapterPosition] as ChatHistoryDtoHolder
                    if (item.getDto().id == dto.id) {
                        shakeView(fragment.layoutManager.findViewByPosition(i))
                        return true
                    }
                }
            }

            return false
        }

        /**
         * Scans the fully visible rows from the bottom up and asks each sticker image view inside
         * to show its popup background. It stops after the first row where that call returns true.
         * For example, with rows 4 to 9 fully visible it checks 9, 8 and so on down to 4.
         */
        fun playCompletelyVisibleEffectSticker(fragment: ChatHistoryFragment) {
            // find out for valid visible view
            val lastVisibleIndex : Int = run {
                // The last fully visible position is turned into a view and back into a position,
                // so the result is -1 when no row is fully visible or that row's view is not laid
                // out.
                val lastVisibleView = fragment.layoutManager.findViewByPosition(fragment.layoutManager.findLastCompletelyVisibleItemPosition())
                if (lastVisibleView != null) fragment.layoutManager.getPosition(lastVisibleView) else -1
            }
            val firstCompletelyVisibleIndex = fragment.layoutManager.findFirstCompletelyVisibleItemPosition()

            if (lastVisibleIndex < 0 || firstCompletelyVisibleIndex < 0) {
                return
            }

            // then scan range is certain [lastVisibleIndex <= index <= firstCompletelyVisibleIndex]
            if (lastVisibleIndex < firstCompletelyVisibleIndex) {
                return
            }

            // actual check and play effect sticker
            var result = false
            for (i in lastVisibleIndex downTo firstCompletelyVisibleIndex) {
                // Only rows whose root view is a LinearLayout are searched. If a row holds several
                // sticker views, result keeps the value from the last one invoked.
                val view = fragment.layoutManager.findViewByPosition(i) as? LinearLayout
                view?.let {
                    view.findAndInvokeRecursively(ChatHistoryStickerImageView::class.java, { v ->
                        result = v.showPopupBackground()
                    })
                }
                if (result) {
                    break
                }
            }
        }
    }
}
