/*
 * Shows a group-call status bar for group and room chats, with the host line, the participant
 * count, an overlapping row of member thumbnails and a join button. setMetaData stores the chat id
 * and starts a fetch. GroupCallHolder events arrive on a background thread, are filtered by chat
 * id and rendered on the UI thread by bindGroupCall. While a call is active, bindGroupCall keeps
 * one named delayed refetch job queued, and inserted CALL history entries also trigger a refetch.
 * Listener registration follows attach and detach, and both click handlers refetch the call before
 * acting.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import org.greenrobot.eventbus.ThreadMode
import android.app.Dialog
import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.call.search.GroupCallMemberItem
import app.call.search.GroupCallStatusThumbnailView
import app.call.type.GroupCallHolder
import app.call.type.GroupCallManager
import app.chat.api.ChatHistory
import app.chat.api.ChatHistoryObserver
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.contact.ContactUtil
import org.greenrobot.eventbus.Subscribe
import app.res.Localization
import app.rpc.result.GroupCall
import app.rpc.result.MediaMode as GroupCallMediaMode
import app.rpc.result.ChatType as MidType
import app.ui.bitmap.UiUtil
import app.ui.dialog.HeaderListItem
import app.ui.dialog.ListItem
import app.ui.dialog.ListItemAdapter
import app.util.JobExecutor
import app.util.LoadingErrorListener
import app.util.ScheduledJob
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.app.module.voip.CallUtil
import com.linecorp.linelite.ui.android.common.LitePermissionTool
import com.linecorp.linelite.ui.android.parseMidType
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.runOnUiThread
import constant.LiteThemeColor

class ChatRoomGroupCallStatusView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    @FieldViewId(R.id.tv_group_call_host)
    lateinit var tvCallHost: TextView

    @FieldViewId(R.id.tv_group_call_status)
    lateinit var tvCallStatus: TextView

    @FieldViewId(R.id.layout_profiles)
    lateinit var layoutProfiles: LinearLayout

    @FieldViewId(R.id.layout_bg)
    lateinit var layoutBackground: View

    @FieldViewId(R.id.btn_join)
    lateinit var btnJoin: Button

    init {
        View.inflate(context, R.layout.layout_chat_title_group_call, this)
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)

        btnJoin.text = Localization.get(253)

        GroupCallManager.logger.registerListenerIfAbsent(this)

        LiteThemeColor.BG1.applyBg(layoutBackground)
        LiteThemeColor.FG1.apply(tvCallStatus)
    }

    /**
     * Stays null until setMetaData receives a GROUP or ROOM id, and a non-GROUP/ROOM id later
     * leaves any earlier value in place.
     */
    internal var chatId: String? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registered again here because onDetachedFromWindow unregisters, so a view that is
        // detached and then re-attached keeps receiving updates.
        GroupCallManager.logger.registerListenerIfAbsent(this)
        // The fetch and the chat-history listener are only set up if chatId was already set when
        // the view is attached.
        chatId?.let {
            GroupCallManager.fetchGroupCall(it)
            ChatService.addEventListener(it, callListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        GroupCallManager.logger.unregister(this)
        chatId?.apply { ChatService.removeEventListener(this, callListener) }
    }

    /**
     * BACKGROUND delivery means this runs off the main thread, so binding is posted to the UI
     * thread, and events for other chats are dropped first.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onGroupCallUpdatedEvent(event: GroupCallHolder) {
        if (event.chatId != chatId) return
        runOnUiThread {
            bindGroupCall(event.groupCall)
        }
    }

    /**
     * Renders one GroupCall snapshot: inactive calls hide the bar, AUDIO and VIDEO fill it in, and
     * LIVE hides it while still keeping the refresh job queued.
     */
    fun bindGroupCall(groupCall: GroupCall) {
        if (groupCall.isActive) {
            UiUtil.showAll(this)
            when (groupCall.mediaMode) {
                GroupCallMediaMode.AUDIO,
                GroupCallMediaMode.VIDEO -> {
                    UiUtil.showAll(layoutProfiles, btnJoin)

                    var callStatus = Localization.get(92)
                    // Uses 0 when memberMids is null, and the formatted string is parsed as HTML
                    // before it is shown.
                    callStatus = String.format(callStatus, groupCall.memberMids?.size ?: 0)
                    tvCallStatus.text = SpannableString(Html.fromHtml(callStatus))

                    val hostName = when (groupCall.mediaMode) {
                        GroupCallMediaMode.AUDIO -> {
                            val message = Localization.get(94)
                            String.format(message, ContactUtil.getUserNameOrUnknown(groupCall.hostMid))
                        }
                        GroupCallMediaMode.VIDEO -> {
                            val message = Localization.get(93)
                            String.format(message, ContactUtil.getUserNameOrUnknown(groupCall.hostMid))
                        }
                        else -> {
                            ""
                        }
                    }
                    tvCallHost.text = hostName

                    // Before layout the row width is 0, so a rebind is posted for after layout;
                    // this pass still continues and computes a capacity of 0 thumbnails.
                    if (layoutProfiles.width <= 0) {
                        post {
                            bindGroupCall(groupCall)
                        }
                    }

                    val mids = groupCall.memberMids ?: mutableListOf()
                    // thumbnails overlap each other; the count is limited by the row width and maxProfiles
                    val maxCount = minOf((layoutProfiles.width - profileSize) / (profileSize - profileOverlap) + 1, maxProfiles)
                    // Example: if profileSize were 72 px, the overlap would be 18, and a 400 px
                    // row gives (400 − 72) / 54 + 1 = 7, capped at maxProfiles = 7; at width 0,
                    // −72 / 54 truncates to −1, giving 0.
                    val count = minOf(mids.size, maxCount)
                    // Removes or adds thumbnails at the end one at a time until the child count
                    // matches, so existing views are reused across binds.
                    while (layoutProfiles.childCount != count) {
                        if (layoutProfiles.childCount > count) {
                            layoutProfiles.removeViewAt(layoutProfiles.childCount - 1)
                        }
                        if (layoutProfiles.childCount < count) {
                            layoutProfiles.addView(
                                GroupCallStatusThumbnailView(context).apply {
                                    layoutParams = LinearLayout.LayoutParams(profileSize, profileSize).apply {
                                        // The margin reads the child count before this view is
                                        // added, so the first thumbnail sits flush and each later
                                        // one is pulled left by profileOverlap to overlap its
                                        // neighbour.
                                        setMargins(if (layoutProfiles.childCount != 0) -profileOverlap else 0, 0, 0, 0)
                                    }
                                }
                            )
                        }
                    }
                    // Example: 10 members with count 7 shows the more layer on index 6 only; the
                    // other thumbnails hide it so reused views drop a stale overlay.
                    val needMore = count < mids.size
                    mids.take(count).forEachIndexed { index, mid ->
                        val view = layoutProfiles.getChildAt(index) as GroupCallStatusThumbnailView
                        view.setMeta(mid)
                        if (needMore && index == count - 1) {
                            UiUtil.showAll(view.ivMoreLayer)
                        } else {
                            UiUtil.hideAll(view.ivMoreLayer)
                        }
                    }
                }
                GroupCallMediaMode.LIVE -> {
                    UiUtil.hideAll(this)
                }
                else -> {
                }
            }
            // schedule a refresh of the group call unless one is already queued
            JobExecutor.getInstance().apply {
                // The delay is reset on every active bind, but a job is only added when none named
                // "getGroupCall" is present; inactive calls skip this block, so refreshing stops
                // once the call ends.
                groupCallRequest.setDelay(requestTimeout)
                if (!containsJob(groupCallRequest.name)) {
                    addJob(groupCallRequest)
                }
            }
        } else {
            UiUtil.hideAll(this)
        }
    }

    /**
     * Reads chatId when it runs rather than when it is scheduled, and does nothing if chatId is
     * null.
     */
    private val groupCallRequest = object :ScheduledJob("getGroupCall", requestTimeout) {
        override fun run() {
            chatId?.apply {
                GroupCallManager.fetchGroupCall(this)
            }
        }
    }

    /**
     * Only inserted CALL history entries refetch; chatId!! relies on this listener being added
     * only when chatId is non-null.
     */
    private var callListener = object :ChatHistoryObserver {
        override fun onInserted(dto: ChatHistory) {
            if (dto.type == HistoryType.CALL) {
                GroupCallManager.fetchGroupCall(chatId!!)
            }
        }

        override fun onRemoved(dto: ChatHistory) {
        }

        override fun onReset() {
        }

        override fun onUpdated(dto: ChatHistory) {
        }
    }

    /**
     * Refetches first so the current media mode decides the call type: AUDIO asks for audio and
     * phone permission, VIDEO also asks for the camera, and then the call is placed, while other
     * modes do nothing.
     */
    @MethodViewIds(R.id.btn_join)
    fun onClickJoin() {
        GroupCallManager.fetchGroupCall(chatId!!, object :LoadingErrorListener(context) {
            override fun onSuccess(result: Any?) {
                context?.let {
                    val groupCall = result as GroupCall
                    when (groupCall.mediaMode) {
                        GroupCallMediaMode.AUDIO -> LitePermissionTool.requestAudioAndPhone(it, Runnable { CallUtil.sendCall(it, chatId!!, CallType.AUDIO, false) })
                        GroupCallMediaMode.VIDEO -> LitePermissionTool.requestAudioPhoneCamera(it, Runnable { CallUtil.sendCall(it, chatId!!, CallType.VIDEO, false) })
                        else -> {  }
                    }
                }
            }
        })
    }

    /**
     * Refetches the call and shows a popup list with a header giving the member count, followed by
     * one GroupCallMemberItem per member mid; a null memberMids shows no popup.
     */
    @MethodViewIds(R.id.layout_profiles)
    fun onClickProfiles() {
        GroupCallManager.fetchGroupCall(chatId!!, object : LoadingErrorListener(context) {
            override fun onSuccess(result: Any?) {
                context?.let {
                    val groupCall = result as GroupCall
                    groupCall.memberMids?.let { memberMids ->
                        val rootView: View = LayoutInflater.from(it)
                                .inflate(R.layout.popup_group_call_member, null)

                        val tvTitle: TextView = rootView.findViewById<TextView>(R.id.popup_tv_title)!!
                        val listView = rootView.findViewById<ListView>(R.id.popup_listview)!!

                        tvTitle.text = Localization.get(7)
                        var users = mutableListOf<String>()
                        for (mid in memberMids) {
                            users.add(mid)
                        }
                        val listData: MutableList<ListItem> = mutableListOf()
                        // An empty member list adds no header, but the dialog is still shown with
                        // an empty list.
                        if (users.isNotEmpty()) {
                            val header = HeaderListItem(Localization.get(208) + " " + users.size)
                            listData.add(header)
                            for (user in users) {
                                val participant = GroupCallMemberItem()
                                participant.mid = user
                                participant.callSession = null
                                listData.add(participant)
                            }
                        }

                        val adapter = ListItemAdapter<ListItem>(it)
                        adapter.items = ArrayList(listData)
                        adapter.notifyDataSetChanged()
                        listView.adapter = adapter
                        val defaultJoinDialog = Dialog(it, R.style.AppThemeDialog)
                        try {
                            defaultJoinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            defaultJoinDialog.setContentView(rootView)
                            defaultJoinDialog.setCanceledOnTouchOutside(true)
                            defaultJoinDialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            LOG.logFullException(e, "")
                        }
                    }
                }
            }
        })
    }

    /**
     * Only GROUP and ROOM ids are stored and fetched, and any other chat type hides the bar.
     */
    fun setMetaData(chatId: String) {
        when (chatId.parseMidType()) {
            MidType.GROUP,
            MidType.ROOM -> {
                this.chatId = chatId
                GroupCallManager.fetchGroupCall(chatId)
            }
            else -> {
                UiUtil.hideAll(this)
            }
        }
    }

    companion object {
        /**
         * Thumbnail size in px from 36 dp, with a quarter of it as overlap; requestTimeout is the
         * 20,000 ms delay before each refetch, and maxProfiles caps the thumbnail row.
         */
        private val profileSize = UiUtil.dipToPxLegacy(36)
        private val profileOverlap = profileSize / 4
        private val requestTimeout = 20000L
        private val maxProfiles = 7
    }
}
