/*
 * Shows read-receipt status for one chat message with two thumbnail views and a message label, and
 * opens a list of readers when tapped. setChatInfo turns the local message id into a server id
 * through ChatHistoryDao, sets the views' visibility, and queues a ReadNotificationLoadTask on the
 * evaluation scheduler. The view listens to ChatReadCache for its chat while attached, and also
 * after setChatInfo finds a server id. Each cache event reloads the thumbnails. A click builds
 * FriendListItems from the cache's reader mids and shows them in a cancelable dialog.
 */
package com.linecorp.linelite.ui.android.widget

import android.app.AlertDialog
import android.content.Context
import com.linecorp.linelite.ui.android.parseMidType
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.ChatHistoryDao
import com.linecorp.linelite.app.main.chat.ChatReadCache
import com.linecorp.linelite.app.main.contact.OfficialAccountDetailCache
import com.linecorp.linelite.app.module.base.executor.jobs.Schedulers
import com.linecorp.linelite.app.module.base.util.Listener
import com.linecorp.linelite.ui.android.annotation.ViewId
import com.linecorp.linelite.ui.android.common.FriendListItem
import com.linecorp.linelite.ui.android.common.ItemAdapter
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.common.ViewInjector
import constant.LiteThemeColor
import app.rpc.result.ChatType as MessageToType

open class ReadNotificationView : LinearLayout, View.OnClickListener, Listener {

    private var chatType: MessageToType? = null

    @ViewId(id = R.id.read_noti_iv_thumbnail_1)
    internal var ivThumb1: RoundThumbnailImageView? = null
    @ViewId(id = R.id.read_noti_iv_thumbnail_2)
    internal var ivThumb2: RoundThumbnailImageView? = null
    @ViewId(id = R.id.read_noti_tv_msg)
    internal var tvMsg: TextView? = null

    internal var chatId: String? = null
    private var messageId: Int = 0

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.layout_read_notification, this)
        ViewInjector.bindViews(this, this)
        setOnClickListener(this)
    }

    fun setChatInfo(chatId: String?, messageId: Int?) {
        // Drops the listener for the previous chat before switching, so events for a chat no
        // longer shown stop reaching this view.
        if (this.chatId != chatId) ChatReadCache.getInstance().removeListener(this.chatId, this)
        this.chatId = chatId
        // A null messageId throws here, after chatId has already been replaced.
        this.messageId = messageId!!
        chatType = parseMidType(chatId)

        val serverId = findServerId()
        // A null server id means either no history row for this local id or a row without one; all
        // three views are hidden and the text is cleared.
        if (serverId == null) {
            UIUtil.invisibleViews(tvMsg, ivThumb1, ivThumb2)
            tvMsg!!.text = ""
        } else {
            // The label shows only when the cache already holds at least one reader for this
            // server id.
            tvMsg!!.visibility = if (!ChatReadCache.getInstance().hasReadUser(chatId, serverId)) View.GONE else View.VISIBLE
            loadThumbnails(serverId)
            ChatReadCache.getInstance().addListener(chatId, this)
        }
    }

    internal fun findServerId(): String? {
        val dto = ChatHistoryDao.getInstance().getHistoryByLocalId(chatId, messageId) ?: return null
        return dto.serverId
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching removes the listener, so attaching registers it again; chatId may still be
        // null if setChatInfo has not run yet.
        ChatReadCache.getInstance().addListener(chatId, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ChatReadCache.getInstance().removeListener(chatId, this)
    }

    override fun onEvent(`object`: Any?) {
        // The event payload is ignored, and the server id is looked up again each time.
        loadThumbnails(findServerId())
    }

    private fun loadThumbnails(serverId: String?) {
        serverId ?: return
        // The task name carries the server id, so server id "abc" gives "ReadNoti_abc".
        Schedulers.evaluation().execute(ReadNotificationLoadTask(this, "ReadNoti_$serverId", serverId))
    }

    override fun onClick(v: View) {
        // Tapping does nothing when the chat type could not be parsed or is MessageToType.first.
        if (chatType == null || MessageToType.first === chatType) return

        if (findServerId() == null) return

        // Shows the users who have read the message in a dialog
        val users = ArrayList<FriendListItem>()
        val mids = ChatReadCache.getInstance().getReadUserMids(chatId, findServerId())
        for (mid in mids) {
            val item = FriendListItem()
            item.mid = mid
            item.name = ""
            item.enableIcon(true)
            if (item.isIconEnabled()) {
                val dto = OfficialAccountDetailCache.getInstance().loadDetail(item.mid)
                if (dto != null) {
                    val iconType = dto.iconType
                    // The bounds check means an iconType of -1, or one past the end of iconResIds,
                    // leaves the item's default icon.
                    if (iconType >= 0 && iconType < FriendListItem.iconResIds.size) {
                        item.setIconResId(FriendListItem.iconResIds[iconType])
                    }
                }
            }
            users.add(item)
        }
        // No dialog opens when the cache reports no readers.
        if (users.isEmpty()) return

        val adapter = ItemAdapter<FriendListItem>(context)
        adapter.setItems(users)
        val listView = ListView(context)
        listView.adapter = adapter
        listView.setSelector(android.R.color.transparent)
        LiteThemeColor.BG1.applyBg(listView)
        val builder = AlertDialog.Builder(context)
        builder.setView(listView)
                .setCancelable(true)
        val alertDialog = builder.create()
        // Lets the dialog close on an outside tap as well as on back.
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.show()
    }
}
