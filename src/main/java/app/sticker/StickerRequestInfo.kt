/*
 * Carries what is needed to request one sticker: package, sticker id and version, optional
 * message, image text and popup data, and preview and user-action flags. Both factories copy the
 * ids, version and popup data from a StickerDTO. fromStickerDto takes the message from the DTO and
 * leaves imageText null. fromChatHistory instead reads the message and image text from the chat
 * entry's STK_MESSAGE and STK_IMG_TXT extras.
 */
package app.sticker

import app.chat.api.ChatHistory
import com.linecorp.linelite.app.main.chat.getExtraValue
import com.linecorp.linelite.app.main.sticker.PopupStickerData
import com.linecorp.linelite.app.main.sticker.StickerDTO

data class StickerRequestInfo(
    @JvmField
    val packageId: Long,
    @JvmField
    val stickerId: Int,
    @JvmField
    val version: Int,
    @JvmField
    val stickerMessage: String?,
    val imageText: String?,
    @JvmField
    val popupStickerData: PopupStickerData?,
    val isPreview: Boolean,
    @JvmField
    val isUserAction: Boolean
) {
    companion object {
        @JvmStatic
        fun fromStickerDto(stickerDto: StickerDTO, isPreview: Boolean, isUserAction: Boolean): StickerRequestInfo {
            return StickerRequestInfo(
                packageId = stickerDto.packageId,
                stickerId = stickerDto.stickerId,
                version = stickerDto.version,
                stickerMessage = stickerDto.stickerMessage,
                imageText = null,
                popupStickerData = stickerDto.popupStickerData,
                isPreview = isPreview,
                isUserAction = isUserAction
            )
        }

        @JvmStatic
        fun fromChatHistory(dto: ChatHistory, stickerDto: StickerDTO, isPreview: Boolean, isUserAction: Boolean): StickerRequestInfo {
            return StickerRequestInfo(
                packageId = stickerDto.packageId,
                stickerId = stickerDto.stickerId,
                version = stickerDto.version,
                stickerMessage = dto.getExtraValue("STK_MESSAGE"),
                imageText = dto.getExtraValue("STK_IMG_TXT"),
                popupStickerData = stickerDto.popupStickerData,
                isPreview = isPreview,
                isUserAction = isUserAction
            )
        }
    }
}
