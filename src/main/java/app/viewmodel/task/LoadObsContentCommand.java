/*
 * Checks that a chat entry's stored content still exists before it is loaded, running as a
 * cancelable job. Deleted entries fail with MessageFileException(-4). Image, audio, video and file
 * entries are also looked up by server id, fail the same way when the lookup reports status
 * "notexist", and get a missing file name filled in from the object info. All other types pass
 * with a null result.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.HistoryType;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.app.module.network.MessageFileException;

import java.io.IOException;

import app.chat.api.ChatHistory;
import app.job.CancelableJob;
import app.net.transport.ObjectInfoWrapper;
import app.net.transport.ObsService;
import app.util.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public class LoadObsContentCommand
extends CancelableJob {
    private final ChatHistory chatHistory;

    public LoadObsContentCommand(ChatRoomViewModel chatRoomViewModel, ResultCallback resultCallback, ChatHistory chatHistory) {
        super(resultCallback);
        this.chatHistory = chatHistory;
    }

    @Override
    public Object compute() throws IOException {
        // The deletion check comes first, so a deleted entry causes no lookup request.
        if (ChatHistoryDtoExtKt.getDeleted(this.chatHistory)) {
            throw new MessageFileException(-4);
        }
        HistoryType type = this.chatHistory.type;
        // image, audio, video and file messages keep their content on OBS
        if (Intrinsics.areEqual(type, HistoryType.IMAGE) || Intrinsics.areEqual(type, HistoryType.AUDIO)
                || Intrinsics.areEqual(type, HistoryType.VIDEO) || Intrinsics.areEqual(type, HistoryType.FILE)) {
            // The lookup is keyed by the sid as a string; a null sid fails here with a
            // NullPointerException from toString.
            ObjectInfoWrapper objectInfoWrapper = ObsService.INSTANCE.getObjectInfo(this.chatHistory.sid.toString());
            if ("notexist".equals(objectInfoWrapper.objectInfo.optString("status"))) {
                throw new MessageFileException(-4);
            }
            // A name is only filled in when the entry has none and the object info supplies one,
            // so an existing file name is never overwritten.
            if (ChatHistoryDtoExtKt.getFileName(this.chatHistory) == null && objectInfoWrapper.objectInfo.optString("name", null) != null) {
                ChatHistoryDtoExtKt.setFileName(this.chatHistory, objectInfoWrapper.objectInfo.optString("name", null));
            }
        }
        return null;
    }
}
