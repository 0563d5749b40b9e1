/*
 * Sends an audio message for the room. It runs FileUtil.convertToProgressive on the source path
 * and logs the result at debug level, then passes the source and target paths to
 * ChatSender.sendAudioMessage. The send happens whatever value the conversion returns; only an
 * exception stops it.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.main.chat.ChatSender;
import com.linecorp.linelite.app.module.base.job.UiTask;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.Callback2;
import app.util.FileUtil;

final class SendAudioJob extends UiTask {
    private ChatRoomViewModel viewModel;
    private String sourcePath, targetPath;

    SendAudioJob(ChatRoomViewModel viewModel, Callback2 callback,
            String sourcePath, String targetPath) {
        super(callback);
        this.viewModel = viewModel;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }
    @Override
    public final Object compute() throws Exception {
        // The conversion call sits inside the log argument, so it runs even when debug output is
        // off. Wrapping this line in a debug-level check would skip the conversion.
        LOG.debug("AudioConvertToProgressive="+FileUtil.convertToProgressive(sourcePath));
        ChatSender.sendAudioMessage(viewModel.chatRoomId, sourcePath, targetPath);
        return null;
    }
}
