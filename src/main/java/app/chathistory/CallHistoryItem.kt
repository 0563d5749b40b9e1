/*
 * Turns one call history record into a list row that shows a result text and a call icon. The
 * constructor works out everything up front. The text comes from the VoIP result, or, for INFO
 * results, from the group call event type and the media mode. The text style comes from the
 * emphasized flag, and the icon comes from the media mode. initViews then only copies these stored
 * values onto the two annotated views, so both views must be assigned before it runs.
 */
package app.chathistory

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.annotations.FieldViewId
import app.chat.api.ChatApi
import app.chat.api.ChatHistory
import app.chat.api.ChatTitles
import app.chat.api.formatResource
import app.chat.group.util.ChatHelper
import app.res.Localization
import app.rpc.result.ChatType
import app.rpc.result.MediaMode
import app.ui.dialog.ListItemBase
import app.util.DateFormatter
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.GroupCallEventType
import com.linecorp.linelite.app.main.chat.getCallMediaType
import com.linecorp.linelite.app.main.chat.getGroupCallChatId
import com.linecorp.linelite.app.main.chat.getGroupCallEventType
import com.linecorp.linelite.app.main.chat.getVoipDuration
import com.linecorp.linelite.app.main.chat.getVoipResult
import com.linecorp.linelite.app.main.chat.isEmphasizedHistory
import com.linecorp.linelite.app.main.chat.isReceiveCall
import com.linecorp.linelite.app.main.etc.VoipResult
import com.linecorp.linelite.ui.android.parseMidType
import constant.LiteColor
import java.util.Locale

class CallHistoryItem(dto: ChatHistory) : ListItemBase() {
    /**
     * Both views are lateinit, so reading either one before it has been assigned throws.
     */
    @FieldViewId(R.id.li_tv_call_result) lateinit var tvText: TextView
    @FieldViewId(R.id.li_iv_call_icon) lateinit var ivIcon: ImageView
    var dto: ChatHistory
    /**
     * Empty when the result is null or no branch below matches, for example a group call END
     * event.
     */
    var text: String
    var textStyle: Int
    /**
     * Call icon by default, and a different drawable only for VIDEO or LIVE media.
     */
    var iconRes: Int
    var isEmphasized: Boolean

    init {
        this.dto = dto
        var text = ""
        var icon = R.drawable.chatroom_ic_call01

        // For one-on-one results, the message id picked depends on whether this side made the call
        // (a call this side received and did not answer is a missed call).
        val me = !isReceiveCall(dto)
        // A null result skips all text selection, leaving the text empty.
        val res = getVoipResult(dto)

        if (res != null) {
            when (res) {
                // Only a NORMAL result shows the call duration; every other result shows a
                // localized message.
                VoipResult.NORMAL -> text = DateFormatter.formatDurationMillis(getVoipDuration(dto))
                // The chosen message id depends on both the result and me: a BUSY call gives 128
                // to the receiving side, while a REJECTED call gives 128 to the calling side, so a
                // rejected call this side placed shows 128.
                VoipResult.BUSY -> text = Localization.getMessage(if (me) 126 else 128)
                VoipResult.CANCELED -> text = Localization.getMessage(if (me) 126 else 127)
                VoipResult.REJECTED -> text = Localization.getMessage(if (me) 128 else 127)
                VoipResult.FAIL -> text = Localization.getMessage(if (me) 126 else 127)
                VoipResult.NO_RESPONSE -> text = Localization.getMessage(if (me) 126 else 127)
                // With an INFO result, the text comes from the group call event type instead.
                VoipResult.INFO -> {
                    //groupcall
                    when (getGroupCallEventType(dto)) {
                        // A started group call picks its message by media mode: AUDIO 88, VIDEO
                        // 85, LIVE 101; any other mode leaves the text empty.
                        GroupCallEventType.START -> {
                            when (getCallMediaType(dto)) {
                                MediaMode.AUDIO -> text = Localization.getMessage(88)
                                MediaMode.VIDEO -> text = Localization.getMessage(85)
                                MediaMode.LIVE -> text = Localization.getMessage(101)
                                else -> {
                                }
                            }
                        }

                        GroupCallEventType.END -> {
                            //nothing to do
                        }

                        GroupCallEventType.INVITE -> {
                            // The invitation names the chat and its member count only when the
                            // chat can be accessed; otherwise a message without a title is used.
                            if (ChatHelper.canAccessChat(getGroupCallChatId(dto))) {
                                val chatId = getGroupCallChatId(dto)
                                var title = ChatTitles.getChatTitle(chatId)
                                // Only ROOM titles are shortened, and only past 40 characters: a
                                // 45-character title becomes its first 30 characters plus "...",
                                // 33 in all.
                                if (ChatType.ROOM == parseMidType(chatId) && title.length > 40) {
                                    title = title.substring(0, 30) + "..."
                                }
                                // Locale.ENGLISH keeps the count in Western digits whatever the
                                // device locale, so a chat titled "Team" with 5 members becomes
                                // "Team (5)".
                                title = title + String.format(Locale.ENGLISH, " (%d)", ChatApi.getChatMemberCount(chatId))

                                // Unlike START, a LIVE invitation gets no text.
                                when (getCallMediaType(dto)) {
                                    MediaMode.AUDIO -> text = formatResource(87, title)
                                    MediaMode.VIDEO -> text = formatResource(84, title)
                                    else -> {
                                        //nothing to do
                                    }
                                }
                            } else {
                                when (getCallMediaType(dto)) {
                                    MediaMode.AUDIO -> text = Localization.getMessage(133)
                                    MediaMode.VIDEO -> text = Localization.getMessage(132)
                                    else -> {
                                        //nothing to do
                                    }
                                }
                            }
                        }

                        else -> {
                        }
                    }
                }
                else -> {
                }
            }
        }

        this.text = text
        // The same flag selects the text style here and the icon colour in initViews.
        this.isEmphasized = isEmphasizedHistory(dto)
        this.textStyle = if (isEmphasized) R.style.text_chatroom_message02 else R.style.text_chatroom_message01
        // A null or AUDIO media mode keeps the default call icon.
        val mediaMode = getCallMediaType(dto)
        if (mediaMode != null) {
            when (mediaMode) {
                MediaMode.VIDEO -> icon = R.drawable.chatroom_ic_videocam01
                MediaMode.LIVE -> icon = R.drawable.chatroom_ic_call_live
                else -> {
                }
            }
        }
        this.iconRes = icon
    }

    override fun getLayoutId() = R.layout.chathistory_call

    override fun initViews(convertView: View) {
        // Applies the style chosen in the constructor, message02 when emphasized and message01
        // otherwise.
        tvText.setTextAppearance(tvText.context, textStyle)
        tvText.text = text

        ivIcon.setImageResource(iconRes)

        // Passes the emphasized flag together with the icon view to the chat history content
        // colour.
        LiteColor.CHAT_HISTORY_CONTENT.apply(isEmphasized, ivIcon)
    }
}
