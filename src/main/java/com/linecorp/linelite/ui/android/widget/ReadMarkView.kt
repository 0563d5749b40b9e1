/*
 * Shows a read-count label under one chat message and, when tapped, a dialog listing its readers.
 * bind stores the chat id and local id, resolves the message's server id through ChatService, sets
 * the label's visibility from the chat's read marks, and asks for a count. onEvent repeats the
 * count when a read-mark change for the same chat reaches this message. Counting and fetching both
 * run through readMarkService.lock, and a count result is dropped if the message's server id has
 * changed by the time it arrives. Attaching and detaching register and unregister the view with
 * the presenter and the event hub.
 */
package com.linecorp.linelite.ui.android.widget

import android.app.AlertDialog
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.LoadingResultListener
import com.linecorp.linelite.ui.android.parseMidType

import constant.LiteThemeColor

import app.annotations.FieldViewId
import app.chat.api.ReadMarkEvent
import app.chat.api.equalsNullable
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.core.AppRuntime
import app.event.EventHubListener
import app.rpc.result.ChatType
import app.ui.bitmap.UiUtil
import app.ui.dialog.ListItem
import app.ui.dialog.ListItemAdapter
import app.util.ResultCallback
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.ContactSearchPresenter
import app.viewmodel.task.CountChatMessagesTask
import app.viewmodel.task.FetchChatMembersTask

class ReadMarkView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet), ViewModelListener, EventHubListener, View.OnClickListener {
    val eventHub: EventHub
    @FieldViewId(R.id.read_noti_tv_msg)
    lateinit var tvMsg: TextView
    val readMarkService: ContactSearchPresenter

    var chatId: String? = null
    var localId: Int? = null
    var chatType: ChatType? = null

    /**
     * Looks up the message by localId in ChatService's history and converts its sid; the result is
     * null when there is no entry or no sid.
     */
    private fun getValidServerId(): Long? {
        return ChatService.instance.getChatHistory(localId)?.sid?.toLong()
    }

    init {
        eventHub = AppRuntime.eventHub
        readMarkService = ViewModelRegistry.instance.getViewModel(ContactSearchPresenter::class.java)
        View.inflate(context, R.layout.layout_read_mark, this)
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)
        setOnClickListener(this)
    }

    override fun onError(th: Throwable) {
        LOG.logFullException(th, "")
    }

    override fun onEvent(category: EventHub.Category, eventType: EventHub.Type, data: Any) {
        // Events whose data is not a ReadMarkEvent are ignored.
        val event = data as? ReadMarkEvent ?: return
        if (equalsNullable(chatId, event.chatId)) {
            // A missing server id counts as 0 here, but updateReadCount then returns at once.
            // Example: with server id 500, an event with serverId 480 is ignored and one with 520
            // triggers a recount.
            if ((getValidServerId() ?: 0L) <= event.serverId) {
                updateReadCount(getValidServerId())
            }
        }
    }

    /**
     * Does nothing when serverId or this.chatId is null; otherwise it queues a count task whose
     * callback updates tvMsg.
     */
    fun updateReadCount(serverId: Long?) {
        if (serverId == null) return
        val chatId = this.chatId ?: return
        val onUpdated = object : ResultCallback {
            override fun onException(th: Throwable) {
                LOG.logFullException(th, "")
            }

            override fun onSuccess(result: Any) {
                // Drops the result if the view has been rebound to another message, or that
                // message's server id changed, while the task ran.
                if (!equalsNullable(serverId, getValidServerId())) return
                val readCount = result as Int
                // The type is parsed from the current chatId, which is the one the view is bound
                // to now.
                val midType = parseMidType(this@ReadMarkView.chatId)
                // A USER chat shows just "R"; other chats show the count underlined, for example
                // "R 3". A count of zero or less hides the label.
                if (readCount > 0) {
                    if (ChatType.USER == midType) {
                        UiUtil.setTextIfChanged(tvMsg, "R")
                    } else {
                        tvMsg.setPaintFlags(tvMsg.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                        UiUtil.setTextIfChanged(tvMsg, "R " + readCount)
                    }
                    UiUtil.showAll(tvMsg)
                } else {
                    UiUtil.hideAll(tvMsg)
                }
            }
        }
        // The same callback object serves as both callback arguments of the task.
        readMarkService.lock.execute(CountChatMessagesTask(chatId!!, serverId!!, onUpdated, onUpdated))
    }

    /**
     * localId must be non-null, because the !! throws otherwise. The chat type is stored for
     * onClick.
     */
    fun bind(chatId: String, localId: Int?) {
        this.chatId = chatId
        this.localId = localId!!
        this.chatType = parseMidType(chatId)

        val serverId = getValidServerId()
        // Without a server id the label keeps its space but is invisible and empty. No event
        // registration or count happens in this case.
        if (serverId == null) {
            UiUtil.makeInvisibleAll(tvMsg)
            tvMsg.text = ""
            return
        }

        // The label is visible only when some read mark's range from sidBeforeJoin to sidLastRead
        // covers this message. Example: a mark spanning 100 to 300 covers server id 250, so the
        // label is shown; otherwise it is GONE.
        tvMsg.setVisibility(if (ChatService.instance.getChatReadMarks(chatId).getAllReadMarks().any { it.sidBeforeJoin <= serverId && it.sidLastRead >= serverId }) View.VISIBLE else View.GONE)
        // Registration happens here as well as in onAttachedToWindow, so a view bound while
        // attached is registered by both.
        eventHub.register(EventHub.Category.Chat, EventHub.Type.ChatReadMark_modified, this)
        updateReadCount(serverId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        readMarkService.addListener(this)
        eventHub.register(EventHub.Category.Chat, EventHub.Type.ChatReadMark_modified, this)
    }

    override fun onClick(view: View) {
        val type = chatType
        // the chat type with ordinal 0 has no reader list
        if (type != null && type.ordinal != 0) {
            // With no server id there is nothing to look up, so the tap does nothing.
            val serverId = getValidServerId() ?: return
            val listener = object : LoadingResultListener(context) {
                override fun onException(th: Throwable) {
                    UiUtil.showExceptionDialog(context, th, null)
                }

                override fun onSuccess(result: Any) {
                    val readers = result as List<ListItem>
                    // An empty reader list opens no dialog.
                    if (readers.isEmpty()) return

                    // The adapter gets its own ArrayList copy of the readers.
                    val adapter = ListItemAdapter<ListItem>(context).apply {
                        items = ArrayList(readers)
                        notifyDataSetChanged()
                    }

                    val listView = ListView(context).apply {
                        setAdapter(adapter)
                        setSelector(android.R.color.transparent)
                        LiteThemeColor.BG1.applyBg(this)
                    }

                    // The dialog can be closed with back or by touching outside it.
                    AlertDialog.Builder(context).apply {
                        setView(listView)
                        setCancelable(true)
                        create().apply { setCanceledOnTouchOutside(true) }.show()
                    }
                }
            }
            // The server id is read again rather than reusing serverId; one listener object fills
            // both callback slots.
            readMarkService.lock.execute(FetchChatMembersTask(chatId!!, getValidServerId()!!, listener, listener))
        }
    }

    /**
     * Mirrors onAttachedToWindow so that a detached view gets no presenter or read-mark callbacks.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        readMarkService.removeListener(this)
        eventHub.unregister(EventHub.Category.Chat, EventHub.Type.ChatReadMark_modified, this)
    }

    override fun onNext(result: Any) {
    }
}
