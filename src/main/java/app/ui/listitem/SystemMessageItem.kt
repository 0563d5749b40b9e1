/*
 * Turns one chat-history entry into a system-message row. The text is worked out once, when the
 * item is built, from the entry's type: fixed strings for friend-alert, call and keep-chat guide
 * entries, a formatted string for chat events, and the entry's own content for any other type.
 * bind only writes that text and picks one of two looks; the friend alert gets its own text style,
 * grey background and vertical padding. getKey and getDto both read the same dto.
 */
package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView
import app.chat.api.ChatHistory
import app.chat.contact.ContactUtil
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.res.XLT
import app.rpc.result.MediaMode as GroupCallMediaType
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.getCallMediaType
import com.linecorp.linelite.app.main.chat.getChatEventExtra
import com.linecorp.linelite.app.main.chat.getChatEventParams
import com.linecorp.linelite.app.module.base.log.LOG
import constant.LiteThemeColor

@ItemViewMarker(layoutId = R.layout.list_item_chathistory_system,
        viewHolderClass = SystemMessageHolder::class)
class SystemMessageItem(private var dto: ChatHistory) : ItemAdapter.Identifiable, ItemBinder<RecyclerView.ViewHolder>, ChatHistoryDtoProvider {

    /**
     * As a property initializer this runs in the constructor, and text never changes afterwards. A
     * dto whose type reaches the else branch with null content makes construction throw
     * NullPointerException.
     */
    val text = when (dto.type) {
        HistoryType.ADD_FRIEND_ALERT -> XLT.get(XLT.chathistory_guide_caution_for_spammer)
        HistoryType.CALL -> {
            // A LIVE media type selects string 100; any other result of getCallMediaType selects
            // string 82.
            if (GroupCallMediaType.LIVE == dto.getCallMediaType()) XLT.get(100) else
                XLT.get(82)
        }

        HistoryType.CHATEVENT -> {
            var ret = ""
            // Null params, a null LOC_KEY or an unmatched LOC_KEY all leave ret as the empty
            // string.
            val params = dto.getChatEventParams()
            if (params != null) {
                // The edits below go into this new list, not into what getChatEventParams
                // returned.
                val array = params.toMutableList()
                try {
                    //chatEvent
                    val loc = dto.getChatEventExtra("LOC_KEY")
                    // Every case passes the first parameter through
                    // ContactUtil.getUserNameOrUnknown before formatting with its own string
                    // number.
                    if (loc != null)
                        when (loc) {
                            "C_SN" -> {
                                array[0] = ContactUtil.getUserNameOrUnknown(array[0])
                                ret = XLT.get(260, *array.toTypedArray())
                            }

                            "C_PN" -> {
                                array[0] = ContactUtil.getUserNameOrUnknown(array[0])
                                ret = XLT.get(262, *array.toTypedArray())
                            }

                            "C_PI" -> {
                                array[0] = ContactUtil.getUserNameOrUnknown(array[0])
                                ret = XLT.get(263, *array.toTypedArray())
                            }

                            "C_SP" -> {
                                array[0] = ContactUtil.getUserNameOrUnknown(array[0])
                                ret = XLT.get(264, *array.toTypedArray())
                            }

                            "C_IC" -> {
                                array[0] = ContactUtil.getUserNameOrUnknown(array[0])
                                // the second parameter is a list separated by U+001F
                                array[1] = array[1].split("\u001f").joinToString(transform = { ContactUtil.getUserNameOrUnknown(it) })
                                ret = XLT.get(261, *array.toTypedArray())
                            }

                            "C_MJ" -> {
                                array[0] = ContactUtil.getUserNameOrUnknown(array[0])
                                ret = XLT.get(267, *array.toTypedArray())
                            }

                            "C_MI" -> {
                                array[0] = ContactUtil.getUserNameOrUnknown(array[0])
                                // Same list treatment as C_IC, here before string 265; C_MR
                                // repeats it before string 266.
                                array[1] = array[1].split("\u001f").joinToString(transform = { ContactUtil.getUserNameOrUnknown(it) })
                                ret = XLT.get(265, *array.toTypedArray())
                            }

                            "C_MR" -> {
                                array[0] = ContactUtil.getUserNameOrUnknown(array[0])
                                array[1] = array[1].split("\u001f").joinToString(transform = { ContactUtil.getUserNameOrUnknown(it) })
                                ret = XLT.get(266, *array.toTypedArray())
                            }

                            "C_ML" -> {
                                array[0] = ContactUtil.getUserNameOrUnknown(array[0])
                                ret = XLT.get(268, *array.toTypedArray())
                            }
                        }
                } catch (e: Exception) {
                    // Every branch assigns ret last, so an exception, such as indexing a second
                    // parameter that is not there, leaves ret empty; it is logged and the item is
                    // still built.
                    LOG.logFullException(e, "")
                }
            }
            ret
        }
        HistoryType.KEEP_CHAT_GUIDE -> XLT.get(XLT.keepmemo_desc_keepmemodesc)
        else -> dto.content!!
    }

    override fun getKey(): String =
        SystemMessageItem::class.java.name + dto.id

    override fun getDto(): ChatHistory = dto

    /**
     * Throws ClassCastException if handed any holder other than SystemMessageHolder.
     */
    override fun bind(holderObj: RecyclerView.ViewHolder) {
        val holder = holderObj as SystemMessageHolder
        val context = holder.itemView.context
        holder.tvSystemMessage.setText(text)
        // Both branches set text appearance, background and top padding, because the reused holder
        // may still carry the other look.
        if (dto.type == HistoryType.ADD_FRIEND_ALERT) {
            holder.tvSystemMessage.setTextAppearance(context, R.style.text_chatroom_info)
            holder.itemView.setBackgroundResource(R.color.bg_lightgrey)
            // Adds 10 dp at top and bottom, converted by UiUtil.dipToPxLegacy; left and right
            // padding are kept.
            holder.itemView.setPadding(holder.itemView.paddingLeft, UiUtil.dipToPxLegacy(10), holder.itemView
                    .paddingRight, UiUtil.dipToPxLegacy(10))
            // Runs after setBackgroundResource, so whatever BG2 applies is the last write to the
            // row background.
            LiteThemeColor.BG2.applyBg(holder.itemView)
        } else {
            holder.tvSystemMessage.setTextAppearance(context, R.style.text_chatroom_system_message)
            holder.itemView.setBackgroundResource(0)
            // Only the top padding is reset to 0; the bottom padding is passed through at its
            // current value.
            holder.itemView.setPadding(holder.itemView.paddingLeft, 0, holder.itemView.paddingRight, holder
                    .itemView.paddingBottom)
        }
        // Called after setTextAppearance in either branch, so FG1 is applied last to the text
        // view.
        LiteThemeColor.FG1.apply(holder.tvSystemMessage)
    }
}
