/*
 * Applies the results of a ThumbnailLoadTask to its ReadNotificationView on the UI thread, filling
 * up to two thumbnail slots and setting the read text and whether it shows.
 */
package com.linecorp.linelite.ui.android.widget;

import app.ui.bitmap.UiUtil;
import app.util.text.builder.StringConcat;

import android.view.View;

import java.util.ArrayList;

import app.rpc.result.ChatType;

public class ThumbnailUpdateTask implements Runnable {
    private final ThumbnailLoadTask loadTask;
    private final ArrayList<String> thumbnailUrls;
    private final int unreadCount;
    private final ChatType readStatus;

    public ThumbnailUpdateTask(ThumbnailLoadTask task, ArrayList<String> thumbnailUrls, int unreadCount, ChatType readStatus) {
        this.loadTask = task;
        this.thumbnailUrls = thumbnailUrls;
        this.unreadCount = unreadCount;
        this.readStatus = readStatus;
    }

    @Override
    public void run() {
        // Results are dropped if the view has since been bound to another message.
        if (UiUtil.isEqual(this.loadTask.serverId, ReadNotificationView.resolveServerId(this.loadTask.view))) {
            if (this.thumbnailUrls != null) {
                // List size decides the slots: an empty list hides both, one URL shows only the
                // first, and two or more show the first two and ignore the rest.
                if (this.thumbnailUrls.isEmpty()) {
                    UiUtil.setGone(new View[]{this.loadTask.view.ivThumb1, this.loadTask.view.ivThumb2});
                } else if (this.thumbnailUrls.size() == 1) {
                    this.loadTask.view.ivThumb1.setMetadata((String) this.thumbnailUrls.get(0));
                    UiUtil.setVisible(new View[]{this.loadTask.view.ivThumb1});
                    UiUtil.setGone(new View[]{this.loadTask.view.ivThumb2});
                } else {
                    this.loadTask.view.ivThumb1.setMetadata((String) this.thumbnailUrls.get(0));
                    this.loadTask.view.ivThumb2.setMetadata((String) this.thumbnailUrls.get(1));
                    UiUtil.setVisible(new View[]{this.loadTask.view.ivThumb1, this.loadTask.view.ivThumb2});
                }
            }
            // A positive count shows the text. One-to-one chats get plain R; other chats get R
            // followed by the count, so 3 gives R 3, and the underline flag is OR'd into the
            // existing paint flags.
            if (this.unreadCount > 0) {
                if (ChatType.ONE_TO_ONE.equals(this.readStatus)) {
                    this.loadTask.view.tvMsg.setText("R");
                } else {
                    // 8 is the underline paint flag.
                    this.loadTask.view.tvMsg.setPaintFlags(this.loadTask.view.tvMsg.getPaintFlags() | 8);
                    this.loadTask.view.tvMsg.setText(StringConcat.builder("R ").append(this.unreadCount).toString());
                }
                this.loadTask.view.tvMsg.setVisibility(0);
                return;
            }
            // 8 is View.GONE, so a count of zero or less hides the text.
            this.loadTask.view.tvMsg.setVisibility(8);
        }
    }
}
