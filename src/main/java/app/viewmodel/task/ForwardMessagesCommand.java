/*
 * Copies one stored chat entry into each target chat as a forwarded message, running as a
 * cancelable background job. compute visits the target ids in list order and branches on the
 * source entry's history type. Text, location, image, video, audio and file entries each get a
 * newly built entry with an attached outgoing ChatMessage, which is inserted into the chat store
 * and then queued for sending. Contact entries are handed to a contact-sending helper instead. An
 * unsupported type throws an IOException and stops the loop, so copies already made for earlier
 * targets stay stored and queued.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.HistoryType;
import com.linecorp.linelite.app.main.chat.StatusType;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.ui.android.ExtFunKt;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistory;
import app.chat.api.ChatHistorySender;
import app.chat.api.MessageRelationParam;
import app.chat.media.ChatImageCache;
import app.job.CancelableJob;
import app.rpc.result.ChatMessage;
import app.rpc.result.ContentType;
import app.rpc.result.Location;
import app.rpc.result.MessageRelationType;
import app.rpc.result.ServiceCode;
import app.text.StringBuilders;
import app.util.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public class ForwardMessagesCommand
extends CancelableJob {
    /**
     * Target chat ids, visited in list order; an empty list makes compute return null without
     * touching any store.
     */
    private final List<String> chatIds;
    /**
     * The entry being forwarded, read again for every target; its sid must be non-null or compute
     * fails on the first target.
     */
    private final ChatHistory sourceHistory;

    /**
     * The view model argument is not stored; only the callback goes to CancelableJob, and the
     * target ids and source entry are kept for compute.
     */
    public ForwardMessagesCommand(ChatRoomViewModel chatRoomViewModel, ResultCallback resultCallback, List<String> list, ChatHistory chatHistory) {
        super(resultCallback);
        this.chatIds = list;
        this.sourceHistory = chatHistory;
    }

    @Override
    public Object compute() throws IOException {
        for (String chatId : this.chatIds) {
            ChatHistory sourceHistory = this.sourceHistory;
            // The source's server id is required, because it becomes the original-message id of
            // the FORWARD relation.
            Long sid = sourceHistory.sid;
            Intrinsics.checkNotNull(sid);
            long originalMessageId = sid;
            // Built for each target and used in one of two ways: applied to the new entry with
            // applyTo just before insertion, or passed as is to sendContactMessage for contacts.
            MessageRelationParam relation = new MessageRelationParam(originalMessageId, MessageRelationType.FORWARD, ServiceCode.TALK);
            HistoryType sourceType = sourceHistory.type;
            HistoryType messageType = HistoryType.MESSAGE;
            // Types are tested in the order MESSAGE, LOCATION, CONTACT, IMAGE, VIDEO, AUDIO, then
            // FILE, and each handled branch ends with continue, so exactly one branch runs per
            // target.
            if (Intrinsics.areEqual(sourceType, messageType)) {
                String content = sourceHistory.content;
                Intrinsics.checkNotNull(content);
                // Every copy built here starts as WAITING_FOR_SEND; the status changes only in
                // code that handles the queue.
                StatusType status = StatusType.WAITING_FOR_SEND;
                ChatHistory forwarded = new ChatHistory();
                forwarded.type = messageType;
                forwarded.status = status;
                forwarded.chatId = chatId;
                // ctime starts from server time, and message.createdTime is copied from the
                // adjusted ctime below, so the entry and its message carry the same timestamp.
                forwarded.ctime = AppUtilKt.getServerTime();
                if (status.equals(status)) {
                    forwarded.ctime += 6000000000000000L;
                }
                forwarded.content = content;
                ChatMessage message = new ChatMessage();
                message.to = chatId;
                // The recipient kind is derived from the form of the chat id itself, so the same
                // code serves every kind of chat.
                message.toType = ExtFunKt.parseMidType(chatId);
                message.createdTime = forwarded.ctime;
                // Delivery time and session id are zeroed because the copy has only been queued
                // and has not been delivered.
                message.deliveredTime = 0L;
                message.text = content;
                message.contentType = ContentType.NONE;
                message.sessionId = 0;
                message.contentMetadata = new Hashtable<>();
                forwarded.message = message;
                // Source metadata is copied with two changes. When the source has melderel data
                // and the key is present, MELDEREL_OWNERSHIP is reset to "[]". MENTION is removed,
                // so the copy carries no mention metadata.
                Map<String, String> metadata = ChatHistoryDtoExtKt.getContentMeta(sourceHistory);
                if (ChatHistoryDtoExtKt.hasMelderel(sourceHistory) && metadata.containsKey("MELDEREL_OWNERSHIP")) {
                    metadata.put("MELDEREL_OWNERSHIP", "[]");
                }
                if (metadata.containsKey("MENTION")) {
                    metadata.remove("MENTION");
                }
                // putAll lets source keys override same-named keys in the copy's own map, and
                // setContentMeta writes the merged map back to the copy.
                Map<String, String> forwardedMetadata = ChatHistoryDtoExtKt.getContentMeta(forwarded);
                forwardedMetadata.putAll(metadata);
                ChatHistoryDtoExtKt.setContentMeta(forwarded, forwardedMetadata);
                // The relation is applied before insertChatHistory, so the stored entry already
                // includes it, and insertion precedes enqueueSend here as in every branch that
                // builds its own entry.
                relation.applyTo(forwarded);
                ChatHistorySender.chatService.insertChatHistory(forwarded);
                ChatHistorySender.enqueueSend(forwarded);
                continue;
            }
            HistoryType locationType = HistoryType.LOCATION;
            if (Intrinsics.areEqual(sourceType, locationType)) {
                // The source message and its location must be non-null; only longitude, latitude
                // and address are carried over, while title and phone are set to null.
                ChatMessage sourceMessage = sourceHistory.message;
                Intrinsics.checkNotNull(sourceMessage);
                Location sourceLocation = sourceMessage.location;
                Intrinsics.checkNotNull(sourceLocation);
                double longitude = sourceLocation.longitude;
                double latitude = sourceLocation.latitude;
                String address = sourceLocation.address;
                StatusType status = StatusType.WAITING_FOR_SEND;
                ChatHistory forwarded = new ChatHistory();
                forwarded.type = locationType;
                forwarded.status = status;
                forwarded.chatId = chatId;
                forwarded.ctime = AppUtilKt.getServerTime();
                if (status.equals(status)) {
                    forwarded.ctime += 6000000000000000L;
                }
                ChatMessage message = new ChatMessage();
                message.to = chatId;
                message.toType = ExtFunKt.parseMidType(chatId);
                message.createdTime = forwarded.ctime;
                message.deliveredTime = 0L;
                message.contentType = ContentType.LOCATION;
                message.sessionId = 0;
                Location location = new Location();
                location.title = null;
                location.address = address;
                location.latitude = latitude;
                // The coordinates are primitives, so their set flags are marked explicitly to
                // record them as present.
                location.setLatitudeIsSet(true);
                location.longitude = longitude;
                location.setLongitudeIsSet(true);
                location.phone = null;
                message.location = location;
                message.contentMetadata = new Hashtable<>();
                forwarded.message = message;
                relation.applyTo(forwarded);
                ChatHistorySender.chatService.insertChatHistory(forwarded);
                ChatHistorySender.enqueueSend(forwarded);
                continue;
            }
            // For contacts only the contact id is taken; sendContactMessage does the building and
            // sending, so nothing is inserted or queued here.
            if (Intrinsics.areEqual(sourceType, HistoryType.CONTACT)) {
                String contactId = ChatHistoryDtoExtKt.getContactMid(sourceHistory);
                Intrinsics.checkNotNull(contactId);
                ChatHistorySender.sendContactMessage(chatId, contactId, relation);
                continue;
            }
            HistoryType imageType = HistoryType.IMAGE;
            if (Intrinsics.areEqual(sourceType, imageType)) {
                // The file name is mandatory and is copied with setFileName; it is the only source
                // detail an image copy keeps besides the relation.
                String fileName = ChatHistoryDtoExtKt.getFileName(sourceHistory);
                Intrinsics.checkNotNull(fileName);
                StatusType status = StatusType.WAITING_FOR_SEND;
                ChatHistory forwarded = new ChatHistory();
                forwarded.type = imageType;
                forwarded.status = status;
                forwarded.chatId = chatId;
                forwarded.ctime = AppUtilKt.getServerTime();
                if (status.equals(status)) {
                    forwarded.ctime += 6000000000000000L;
                }
                ChatMessage message = new ChatMessage();
                message.to = chatId;
                message.toType = ExtFunKt.parseMidType(chatId);
                message.createdTime = forwarded.ctime;
                message.deliveredTime = 0L;
                message.contentType = ContentType.IMAGE;
                message.sessionId = 0;
                message.contentMetadata = new Hashtable<>();
                forwarded.message = message;
                ChatHistoryDtoExtKt.setFileName(forwarded, fileName);
                relation.applyTo(forwarded);
                ChatHistorySender.chatService.insertChatHistory(forwarded);
                // The cached image is copied after insertion and before queueing, so it is in
                // place for the new entry when the send is queued.
                ChatImageCache.instance.copyImage(sourceHistory, forwarded);
                ChatHistorySender.enqueueSend(forwarded);
                continue;
            }
            HistoryType videoType = HistoryType.VIDEO;
            if (Intrinsics.areEqual(sourceType, videoType)) {
                String fileName = ChatHistoryDtoExtKt.getFileName(sourceHistory);
                Intrinsics.checkNotNull(fileName);
                StatusType status = StatusType.WAITING_FOR_SEND;
                ChatHistory forwarded = new ChatHistory();
                forwarded.type = videoType;
                forwarded.status = status;
                forwarded.chatId = chatId;
                forwarded.ctime = AppUtilKt.getServerTime();
                if (status.equals(status)) {
                    forwarded.ctime += 6000000000000000L;
                }
                ChatMessage message = new ChatMessage();
                message.to = chatId;
                message.toType = ExtFunKt.parseMidType(chatId);
                message.createdTime = forwarded.ctime;
                message.deliveredTime = 0L;
                message.contentType = ContentType.VIDEO;
                message.sessionId = 0;
                message.contentMetadata = new Hashtable<>();
                forwarded.message = message;
                ChatHistoryDtoExtKt.setFileName(forwarded, fileName);
                relation.applyTo(forwarded);
                ChatHistorySender.chatService.insertChatHistory(forwarded);
                ChatImageCache.instance.copyImage(sourceHistory, forwarded);
                // The video itself is copied too and becomes the file the copy sends.
                String videoPath = app.chat.media.VideoFileManager.instance.getPath(chatId, forwarded.id);
                app.util.FileUtil.copyFile(app.chat.media.VideoFileManager.instance.getPath(sourceHistory.chatId, sourceHistory.id), videoPath);
                // The recorded size is the copied file's length narrowed to int; File.length
                // returns 0 when the file does not exist.
                ChatHistorySender.chatService.setFilePathAndSize(forwarded.id, videoPath, (int) new java.io.File(videoPath).length());
                ChatHistorySender.enqueueSend(forwarded);
                continue;
            }
            HistoryType audioType = HistoryType.AUDIO;
            if (Intrinsics.areEqual(sourceType, audioType)) {
                String fileName = ChatHistoryDtoExtKt.getFileName(sourceHistory);
                Intrinsics.checkNotNull(fileName);
                // Audio requires both the file name and the play length; the length is stored
                // under AUDLEN. No cached image is copied for audio.
                String playTime = ChatHistoryDtoExtKt.getAudioLength(sourceHistory);
                Intrinsics.checkNotNull(playTime);
                StatusType status = StatusType.WAITING_FOR_SEND;
                ChatHistory forwarded = new ChatHistory();
                forwarded.type = audioType;
                forwarded.status = status;
                forwarded.chatId = chatId;
                forwarded.ctime = AppUtilKt.getServerTime();
                if (status.equals(status)) {
                    forwarded.ctime += 6000000000000000L;
                }
                ChatMessage message = new ChatMessage();
                message.to = chatId;
                message.toType = ExtFunKt.parseMidType(chatId);
                message.createdTime = forwarded.ctime;
                message.deliveredTime = 0L;
                message.contentType = ContentType.AUDIO;
                message.sessionId = 0;
                message.contentMetadata = new Hashtable<>();
                forwarded.message = message;
                ChatHistoryDtoExtKt.setFileName(forwarded, fileName);
                ChatHistoryDtoExtKt.putContentMetadata(forwarded, "AUDLEN", playTime);
                relation.applyTo(forwarded);
                ChatHistorySender.chatService.insertChatHistory(forwarded);
                ChatHistorySender.enqueueSend(forwarded);
                continue;
            }
            HistoryType fileType = HistoryType.FILE;
            // Any type still unmatched at this point is not FILE and aborts the whole job; the
            // message includes the source entry's description.
            if (!Intrinsics.areEqual(sourceType, fileType)) {
                throw new IOException(StringBuilders.create("unsupported type for forward. srcDto=")
                        .append(ChatHistoryDtoExtKt.describe(sourceHistory)).toString());
            }
            // File copies need a non-null name and size string, and the size is stored as metadata
            // under FILE_SIZE.
            String fileName = ChatHistoryDtoExtKt.getFileName(sourceHistory);
            Intrinsics.checkNotNull(fileName);
            String fileSize = ChatHistoryDtoExtKt.getFileSize(sourceHistory);
            Intrinsics.checkNotNull(fileSize);
            StatusType status = StatusType.WAITING_FOR_SEND;
            ChatHistory forwarded = new ChatHistory();
            forwarded.type = fileType;
            forwarded.status = status;
            forwarded.chatId = chatId;
            forwarded.ctime = AppUtilKt.getServerTime();
            if (status.equals(status)) {
                forwarded.ctime += 6000000000000000L;
            }
            ChatMessage message = new ChatMessage();
            message.to = chatId;
            message.toType = ExtFunKt.parseMidType(chatId);
            message.createdTime = forwarded.ctime;
            message.deliveredTime = 0L;
            message.contentType = ContentType.FILE;
            message.sessionId = 0;
            message.contentMetadata = new Hashtable<>();
            forwarded.message = message;
            ChatHistoryDtoExtKt.setFileName(forwarded, fileName);
            ChatHistoryDtoExtKt.putContentMetadata(forwarded, "FILE_SIZE", fileSize);
            relation.applyTo(forwarded);
            ChatHistorySender.chatService.insertChatHistory(forwarded);
            ChatHistorySender.enqueueSend(forwarded);
        }
        // The job's result carries no data; callers learn of success only through completion.
        return null;
    }
}
