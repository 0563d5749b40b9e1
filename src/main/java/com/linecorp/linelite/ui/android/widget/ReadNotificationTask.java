/*
 * Background job for one ReadNotificationView. For the view's chat and message time, it reads how
 * many users have read the message and, if a developer setting is on, their sorted mids. It then
 * posts these results to the UI thread, where ReadNotificationUpdater applies them.
 */
package com.linecorp.linelite.ui.android.widget;

import java.util.ArrayList;

import addon.dynamicgrid.d;
import com.linecorp.linelite.app.main.chat.ReadStatusStore;
import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.module.base.executor.NameBaseForwardPurgeRunnable;
import app.ui.bitmap.UiUtil;
import jp.quatenex.talk.protocol.thriftv1.MessageType;

final class ReadNotificationTask extends NameBaseForwardPurgeRunnable {
    final ReadNotificationView view;

    ReadNotificationTask(ReadNotificationView view, String name) {
        super(name);
        this.view = view;
    }

    @Override
    public final void run() {
        // The time is saved so the updater can tell if the view was bound to another message while
        // this job ran.
        long update = view.time;
        MessageType mt = d.c(view.chatId);
        int count = ReadStatusStore.getInstance().getReadUserCount(view.chatId, String.valueOf(view.time));
        ArrayList<String> readMids = null;
        // When the setting is off, readMids stays null, and the updater then leaves the reader
        // thumbnails as they are.
        if (DevSettings.enableReadNotiThumbnail.isEnabled()) {
            readMids = ReadStatusStore.getInstance().getReadUserMidsSorted(view.chatId, String.valueOf(view.time));
        }
        UiUtil.postToUiThread(new ReadNotificationUpdater(this, update, readMids, count, mt));
    }
}
