package com.linecorp.linelite.app.main.chat

import app.chat.api.ChatHistory
import com.linecorp.linelite.app.main.etc.VoipResult

// Function forms of the ChatHistory extensions, for callers that pass the entry as an argument
// (isDeleted(dto), getFilePath(dto), ...). They live in their own file because a top-level
// fun f(dto: ChatHistory) and an extension fun ChatHistory.f() of one file clash on the JVM.

fun isDeleted(dto: ChatHistory): Boolean = dto.deleted

fun isUnsent(dto: ChatHistory): Boolean = dto.isUnsent

fun isSystemMessage(dto: ChatHistory): Boolean = dto.isSystemMessage

fun isSentByMe(dto: ChatHistory): Boolean = dto.isSentByMe()

fun isReceived(dto: ChatHistory): Boolean = dto.isReceived()

fun isLocation(dto: ChatHistory): Boolean = dto.isLocationType

fun isEncrypted(dto: ChatHistory): Boolean = dto.isEncryptedMessage

/** An E2EE message whose content could not be decrypted shows no text to copy or forward. */
fun isHiddenMessage(dto: ChatHistory): Boolean = dto.isEncryptedMessage

fun isGiftMessage(dto: ChatHistory): Boolean = dto.type == HistoryType.GIFT

/** Ordinary messages can be deleted; system entries (chat events, group call end) cannot. */
fun isDeletable(dto: ChatHistory): Boolean = !dto.isSystemMessage

/** Neither expired nor deleted, so its content can still be opened. */
fun isAvailable(dto: ChatHistory): Boolean = !dto.isExpired() && !dto.deleted

/** Non-attachment messages are always complete; attachments once their file is downloaded. */
fun isDownloaded(dto: ChatHistory): Boolean =
    !dto.isAttachmentType || dto.isMessageFileDownloadComplete() || dto.hasLocalFile

/** The entry refers to a local file (FILE_PATH is set). */
fun hasFileCache(dto: ChatHistory): Boolean = dto.getFilePath() != null

fun isLinkOpenable(dto: ChatHistory): Boolean = dto.isSupportedLinkUrl

fun getFilePath(dto: ChatHistory): String? = dto.getFilePath()

fun getFileName(dto: ChatHistory): String? = dto.getFileName()

fun getContactMid(dto: ChatHistory): String? = dto.getContactMid()

fun getSenderName(dto: ChatHistory): String? = MessageFormatter.getMessageSenderName(dto)

fun getMetaValue(dto: ChatHistory, key: String): String? = dto.getContentMetaDataString(key)

fun getMetaDataMap(dto: ChatHistory): Map<String, String> = dto.getContentMetaDataMap()

/** The content info (extension, category, fileSize, ...). */
fun getContentMetadata(dto: ChatHistory): Map<String, Any?> = dto.getContentInfoMap()

fun getDebugString(dto: ChatHistory): String = dto.getDebugStr()

fun getCallEventType(dto: ChatHistory): GroupCallEventType? = dto.getGroupCallEventType()

/** The chat of a group call entry (GC_CHAT_MID). */
fun getChatId(dto: ChatHistory): String = dto.getGroupCallChatId()

fun getMediaMode(dto: ChatHistory): app.rpc.result.MediaMode? = dto.getGroupCallMediaType()

/** The content metadata the text is drawn with (MENTION and replacements). */
fun getMentions(dto: ChatHistory): Map<String, String> = dto.getContentMetaDataMap()

fun ChatHistory.getExtraValue(key: String): String? = getExtra(key)

fun ChatHistory.setExtraValue(key: String, value: String) = setExtra(key, value)

/** FILE_SIZE from the content metadata, as text. */
fun getFileSizeText(dto: ChatHistory): String? = dto.getFileSize()

/** The original file's size in bytes from the content info (fileSize); 0 when it is missing. */
fun getOriginalFileSize(dto: ChatHistory): Long = dto.getContentInfoFileSize()?.toLong() ?: 0L

/** The preview (detail) image is stored with the size it was recorded at. */
fun hasPreviewImage(dto: ChatHistory): Boolean = dto.isDetailFileDownloadComplete()

/** The original image is stored with the size its content info gives. */
fun hasOriginalImage(dto: ChatHistory): Boolean = dto.isOriginalFileDownloadComplete()

fun setFileDownloadComplete(dto: ChatHistory) = ChatService.markFileDownloadComplete(dto)

/** Clears FILE_DOWNLOAD_COMPLETE and stores the entry, so the file is downloaded again. */
fun resetDownloadStatus(dto: ChatHistory) {
    if (!dto.isMessageFileDownloadComplete()) return
    dto.setExtra("FILE_DOWNLOAD_COMPLETE", false.toString())
    ChatService.updateChatHistory(dto)
}

fun getVoipResult(dto: ChatHistory): VoipResult = dto.getVoipResult()

fun getVoipDuration(dto: ChatHistory): Long = dto.getVoipDuration()

fun getGroupCallEventType(dto: ChatHistory): GroupCallEventType? = dto.getGroupCallEventType()

fun getGroupCallChatId(dto: ChatHistory): String = dto.getGroupCallChatId()

/** GC_MEDIA_TYPE of a group call entry. */
fun getCallMediaType(dto: ChatHistory): app.rpc.result.MediaMode? = dto.getGroupCallMediaType()

/** The call was made by the other side (this entry was received). */
fun isReceiveCall(dto: ChatHistory): Boolean = dto.isReceivedMessage

/** Own entries are drawn in the emphasized (sent) colours, as the other history items do. */
fun isEmphasizedHistory(dto: ChatHistory): Boolean = dto.isSentByMe()

fun isEncryptedMessage(dto: ChatHistory): Boolean = dto.isEncryptedMessage

/** A rich message (ORGCONTP RICH, spec revision 1). */
fun isRichMessage(dto: ChatHistory): Boolean = dto.isRichMessageV1()

/** A text message; one that is a single melderel and nothing else shows as it (getUnicornSource). */
fun isMelderelMessage(dto: ChatHistory): Boolean =
    dto.type == HistoryType.MESSAGE && !dto.content.isNullOrEmpty()

fun getUnicornSource(dto: ChatHistory): app.melderel.UnicornSource? =
    if (dto.content.isNullOrEmpty()) null else dto.getSingleMelderel()

fun getSenderMid(dto: ChatHistory): String = dto.getFromMid()
