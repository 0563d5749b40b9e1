/*
 * Runs off the UI thread to gather read data for one message: the chat type, the read count and,
 * only when the READ_THUMBNAILS flag is on, the reader thumbnail URLs. It then hands them to a
 * ThumbnailUpdateTask on the UI thread.
 */
package com.linecorp.linelite.ui.android.widget;

import app.core.main.base.module.chat.ChatManager;
import app.core.main.base.module.chat.ReadStatusManager;
import app.core.main.base.module.config.FeatureFlags;
import app.core.main.base.platform.runtime.task.NamedTask;
import app.ui.bitmap.UiUtil;

import java.util.ArrayList;

import app.rpc.result.ChatType;

public class ThumbnailLoadTask extends NamedTask {
    public final ReadNotificationView view;
    public final String serverId;

    public ThumbnailLoadTask(ReadNotificationView view, String name, String serverId) {
        super(name);
        this.view = view;
        this.serverId = serverId;
    }

    @Override
    public void run() {
        ChatType readStatus = ChatManager.getChatType(this.view.chatId);
        int unreadCount = ReadStatusManager.INSTANCE.getReadCount(this.view.chatId, String.valueOf(this.serverId));
        ArrayList<String> thumbnailUrls = null;
        // A null list tells ThumbnailUpdateTask to leave the thumbnail views unchanged.
        if (FeatureFlags.READ_THUMBNAILS.isEnabled()) {
            thumbnailUrls = ReadStatusManager.INSTANCE.getReaderThumbnails(this.view.chatId, String.valueOf(this.serverId));
        }
        UiUtil.runOnUiThread(new ThumbnailUpdateTask(this, thumbnailUrls, unreadCount, readStatus));
    }
}
