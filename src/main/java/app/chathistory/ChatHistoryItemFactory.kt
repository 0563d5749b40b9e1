/*
 * Chooses which list row to build for one chat history record. The checks run in a fixed order and
 * the first match wins. The reply, encrypted, rich, melderel and location checks all come before
 * any test of the history type. For example, a record that is encrypted and has type IMAGE becomes
 * an EncryptedItem, not an ImageItem. Types without a dedicated row, and gated types whose gate is
 * off, fall back to a ChatHistoryTextItem built from localized messages. The event bus reaches
 * only the reply holder and the sticker item, and the search text reaches only the reply holder
 * and the melderel text fallback.
 */
package app.chathistory

import org.greenrobot.eventbus.EventBus
import app.chat.api.ChatHistory
import app.chat.history.holder.ChatHistoryReplyHolder
import app.chat.tabs.DevSettings
import app.res.Localization
import app.rpc.result.MessageRelationType
import app.ui.bitmap.UiUtil
import app.ui.dialog.ListItem
import app.util.StringUtil
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.getPostNotificationType
import com.linecorp.linelite.app.main.chat.getUnicornSource
import com.linecorp.linelite.app.main.chat.isEncryptedMessage
import com.linecorp.linelite.app.main.chat.isLocationMessage
import com.linecorp.linelite.app.main.chat.isRichMessage
import com.linecorp.linelite.app.main.chat.isMelderelMessage

object ChatHistoryItemFactory {
    fun create(dto: ChatHistory, eventBus: EventBus, searchText: String): ListItem {
        // A related message id whose relation is anything other than REPLY does not count, so the
        // record falls through to the later checks.
        val isRelatedMessage = !StringUtil.isEmpty(dto.message?.relatedMessageId) &&
                dto.message?.relationType == MessageRelationType.REPLY

        return when {
            isRelatedMessage -> ChatHistoryReplyHolder(dto, eventBus, searchText)

            isEncryptedMessage(dto) -> EncryptedItem(dto)

            isRichMessage(dto) -> ChatHistoryRichHolder(dto)

            isMelderelMessage(dto) -> {
                val unicornSource = getUnicornSource(dto)
                // A melderel message without a sticker source falls back to plain text of its
                // content.
                if (unicornSource != null) {
                    ChatHistoryStickerHolder(unicornSource)
                } else {
                    ChatHistoryTextItem(dto, dto.content, searchText)
                }
            }

            isLocationMessage(dto) -> ChatHistoryLocationItem(dto)

            dto.type == HistoryType.IMAGE ->  ImageItem(dto)

            dto.type == HistoryType.STICKER -> ChatHistoryStickerItem(dto, eventBus)

            dto.type == HistoryType.CONTACT -> ContactItem(dto)

            dto.type == HistoryType.CALL -> CallHistoryItem(dto)

            dto.type == HistoryType.AUDIO -> AudioItem(dto)

            dto.type == HistoryType.VIDEO -> ChatHistoryVideoItem(dto)

            dto.type == HistoryType.LINK -> {
                // With the developer flag off, links show only message 354, the same text every
                // unmatched type falls back to.
                if(DevSettings.enableProtoLinkTypeMessage.get()) {
                    LinkItem(dto)
                } else {
                    val content = Localization.getMessage(354)
                    ChatHistoryTextItem(dto, content)
                }
            }

            dto.type == HistoryType.FILE -> FileItem(dto)

            dto.type == HistoryType.GIFT -> GiftReceiveItem(dto)

            dto.type == HistoryType.POSTNOTIFICATION -> {
                // dispatched on the position of the post notification type
                when (getPostNotificationType(dto).ordinal) {
                    // Ordinals 0 to 2 fall back to text only when the SDK is below KitKat and the
                    // timeline flag is also off; a pre-KitKat device with the flag on still gets
                    // ChatHistoryPostHolder.
                    0, 1, 2 -> {
                        if (!UiUtil.isSdkAtLeastKitKat() && !DevSettings.enableIabTimeline.get()) {
                            val content = Localization.getMessage(371) + StringUtil.LINE_SEPARATOR + StringUtil.LINE_SEPARATOR + Localization.getMessage(354)
                            ChatHistoryTextItem(dto, content)
                        } else {
                            ChatHistoryPostHolder(dto)
                        }
                    }

                    3 -> {
                        // Two line separators put a blank line between the type message 13 and the
                        // fallback message 354.
                        val content = Localization.getMessage(13) + StringUtil.LINE_SEPARATOR + StringUtil.LINE_SEPARATOR + Localization.getMessage(354)
                        ChatHistoryTextItem(dto, content)
                    }

                    else -> {
                        // Ordinals above 3 get only the fallback message.
                        val content = Localization.getMessage(354)
                        ChatHistoryTextItem(dto, content)
                    }
                }
            }

            dto.type == HistoryType.MUSIC -> {
                // Music and payment records follow the same two-part pattern, using messages 20
                // and 270 as their first part.
                val content = Localization.getMessage(20) + StringUtil.LINE_SEPARATOR + StringUtil.LINE_SEPARATOR + Localization.getMessage(354)
                ChatHistoryTextItem(dto, content)
            }

            dto.type == HistoryType.PAYMENT -> {
                val content = Localization.getMessage(270) + StringUtil.LINE_SEPARATOR + StringUtil.LINE_SEPARATOR + Localization.getMessage(354)
                ChatHistoryTextItem(dto, content)
            }

            else -> {
                // Any history type not matched above shows only the fallback message.
                val content = Localization.getMessage(354)
                ChatHistoryTextItem(dto, content)
            }
        }
    }
}
