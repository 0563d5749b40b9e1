package app.chat.api

import app.chat.contact.ContactUtil
import app.chat.media.ChatImageCache
import app.chat.media.VideoFileManager
import app.core.AppRuntime
import app.notify.base.StreamSource
import app.rpc.result.ChatMessage
import app.rpc.result.ContentType
import app.util.FileUtil
import com.linecorp.linelite.app.base.ImageUtilException
import com.linecorp.linelite.app.main.chat.ChatHistoryRef
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.StatusType
import com.linecorp.linelite.app.main.chat.putExtraFlag
import com.linecorp.linelite.app.main.chat.putExtraValue
import com.linecorp.linelite.app.main.chat.setFileName
import com.linecorp.linelite.ui.android.parseMidType
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Hashtable

/**
 * Each send builds a ChatHistory with a matching ChatMessage, inserts it, and then hands it to
 * enqueueSend.
 */
object ChatHistorySender {
    @JvmField val chatService: ChatService = ChatService.instance

    @JvmStatic fun sendContactMessage(chatId: String, mid: String, relParam: MessageRelationParam?) {
        // The fallback name is used as the content, the message text and the displayName extra
        // alike.
        val displayName: String = ContactUtil.getUserOriginalName(mid) ?: "Unknown"
        val localStatus = StatusType.WAITING_FOR_SEND

        val dto = ChatHistory()
        dto.type = HistoryType.CONTACT
        dto.status = localStatus
        dto.chatId = chatId
        dto.ctime = clockSkew
        if (localStatus == localStatus) {
            // offset for messages waiting to be sent
            dto.ctime = dto.ctime + 6000000000000000L
        }
        dto.content = displayName

        val chatM: ChatMessage = ChatMessage()
        chatM.to = chatId
        chatM.toType = parseMidType(chatId)
        // This is copied after the offset is added, so the message and the row carry the same
        // creation time.
        chatM.createdTime = dto.ctime
        chatM.deliveredTime = 0
        chatM.text = displayName
        chatM.contentType = ContentType.CONTACT
        chatM.readCount = 0
        chatM.contentMetadata = Hashtable<String?, String?>()
        dto.message = chatM

        putExtraValue(dto, "mid", mid)
        putExtraValue(dto, "displayName", displayName)

        // Relation fields are applied before the insert, so they are stored with the row.
        relParam?.applyTo(dto)

        // Insert before anything that reads dto.id: setFilePathAndSize, getOriginalPath and the
        // ChatHistoryRef in enqueueSend all use it.
        chatService.insertChatHistory(dto)

        enqueueSend(dto)
    }

    @Throws(ImageUtilException::class, IOException::class)
    @JvmStatic fun sendImage(chatId: String, detailResource: StreamSource, originalResource: StreamSource?, fileName: String) {
        val localStatus = StatusType.WAITING_FOR_SEND

        val dto: ChatHistory = ChatHistory()
        dto.type = HistoryType.IMAGE
        dto.status = localStatus
        dto.chatId = chatId
        dto.ctime = clockSkew
        if (StatusType.WAITING_FOR_SEND == localStatus) {
            dto.ctime = dto.ctime + 6000000000000000L
        }

        val chatM: ChatMessage = ChatMessage()
        chatM.to = chatId
        chatM.toType = parseMidType(chatId)
        chatM.createdTime = dto.ctime
        chatM.deliveredTime = 0
        chatM.contentType = ContentType.IMAGE
        chatM.readCount = 0
        chatM.contentMetadata = Hashtable<String?, String?>()
        dto.message = chatM

        dto.setFileName(fileName)

        chatService.insertChatHistory(dto)

        // If caching fails with IOException or ImageUtilException, the inserted row is deleted and
        // the exception is rethrown. Other exceptions leave the row in place.
        try {
            val imageCache: ChatImageCache = ChatImageCache.instance
            val detailCacheResult: ChatImageCache.CacheResult = imageCache.storeDecodedImage(dto,  detailResource)

            // When an original is given, the raw image's path and size are recorded. The decoded
            // detail image is still stored, but its path is not saved.
            if (originalResource != null) {
                putExtraFlag(dto, "IS_ORIGINAL", "true")
                val originalCacheResult: ChatImageCache.CacheResult = imageCache.storeRawImage(dto,  originalResource)
                chatService.setFilePathAndSize(dto.id!!, originalCacheResult.path, originalCacheResult.length)
            } else {
                chatService.setFilePathAndSize(dto.id!!, detailCacheResult.path, detailCacheResult.length)
            }

            enqueueSend(dto)
        } catch (e: IOException) {
            ChatService.instance.deleteChatHistory(dto)
            throw e
        } catch (e: ImageUtilException) {
            ChatService.instance.deleteChatHistory(dto)
            throw e
        }
    }

    @JvmStatic fun enqueueSend(dto: ChatHistory) {
        // The status and ctime are stamped again from a fresh clockSkew plus the same offset, so
        // the stored ctime can differ from the createdTime set at build time.
        chatService.updateStatus(dto, StatusType.WAITING_FOR_SEND, clockSkew + 6000000000000000L)

        // The sender receives only a reference made of chatId and id, not the dto itself.
        AppRuntime.messageSender.requestSend(
            ChatHistoryRef(dto.chatId, dto.id)
        )
    }

    @JvmStatic fun sendText(
        chatId: String,
        content: String,
        relParam: MessageRelationParam? = null,
        metadata: Hashtable<String?, String?>? = null
    ) {
        val localStatus = StatusType.WAITING_FOR_SEND

        val dto: ChatHistory = ChatHistory()
        dto.type = HistoryType.MESSAGE
        dto.status = localStatus
        dto.chatId = chatId
        dto.ctime = clockSkew
        if (StatusType.WAITING_FOR_SEND == localStatus) {
            dto.ctime = dto.ctime + 6000000000000000L
        }
        dto.content = content

        val chatM: ChatMessage = ChatMessage()
        chatM.to = chatId
        chatM.toType = parseMidType(chatId)
        chatM.createdTime = dto.ctime
        chatM.deliveredTime = 0
        chatM.text = content
        chatM.contentType = ContentType.NONE
        chatM.readCount = 0
        // Caller metadata is used as passed; null is replaced by an empty table.
        chatM.contentMetadata = metadata ?: Hashtable<String?, String?>()
        dto.message = chatM

        relParam?.applyTo(dto)

        chatService.insertChatHistory(dto)

        enqueueSend(dto)
    }

    @Throws(IOException::class)
    @JvmStatic fun sendVideo(chatId: String, resource: InputStream, fileName: String) {
        val localStatus = StatusType.WAITING_FOR_SEND
        val dto: ChatHistory = ChatHistory()
        dto.type = HistoryType.VIDEO
        dto.status = localStatus
        dto.chatId = chatId
        dto.ctime = clockSkew
        if (StatusType.WAITING_FOR_SEND == localStatus) {
            dto.ctime = dto.ctime + 6000000000000000L
        }

        val chatM: ChatMessage = ChatMessage()
        chatM.to = chatId
        chatM.toType = parseMidType(chatId)
        chatM.createdTime = dto.ctime
        chatM.deliveredTime = 0
        chatM.contentType = ContentType.VIDEO
        chatM.readCount = 0
        chatM.contentMetadata = Hashtable<String?, String?>()
        dto.message = chatM

        dto.setFileName(fileName)
        chatService.insertChatHistory(dto)

        try {
            val vm: VideoFileManager = VideoFileManager.instance
            // The file path is keyed by chatId and id, so it is only available after the insert.
            val path = vm.getOriginalPath(dto.chatId, dto.id)
            FileUtil.ensureParentDir(path)
            resource.copyStream(FileOutputStream(path))

            val eventProvider: ChatHistoryEventProvider = ChatService.eventListenerMap
            // Observers are told about the row after the file is copied and before the send is
            // queued.
            eventProvider.broadcast(ChatHistoryEventProvider.ID_TYPE_MODIFIED, dto)

            enqueueSend(dto)
        } catch (e: IOException) {
            ChatService.instance.deleteChatHistory(dto)
            throw e
        }
    }
}
