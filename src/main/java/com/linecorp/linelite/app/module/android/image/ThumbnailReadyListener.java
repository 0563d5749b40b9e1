/*
 * Listens to profile-image view-model events. When a thumbnail is prepared for the chat whose
 * notification is current, it reposts that notification from NotificationHelper's cache so the
 * real image appears. Errors passed to onError are ignored, and exceptions inside onResult are
 * logged.
 */
package com.linecorp.linelite.app.module.android.image;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelListener;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ProfileImageViewModel;
import com.linecorp.linelite.app.module.store.PreferenceStore;

import app.chat.api.AppUtilKt;

final class ThumbnailReadyListener implements ViewModelListener {
    @Override
    public final void onError(Throwable throwable) {

    }

    @Override
    public final void onResult(Object data) {
        if (data instanceof ViewModelEvent) {
            try {
                ViewModelEvent event = (ViewModelEvent) data;
                // Only THUMBNAIL_PREPARED events matter; event.data carries the id whose image is
                // ready.
                if (ProfileImageViewModel.CallbackType.THUMBNAIL_PREPARED == event.code) {

                    String chatId = (String) event.data;
                    LOG.debug("update notification later. THUMBNAIL_PREPARED chatId=" + chatId);

                    // Reposts only when the id matches both the receiveMesageNotificationChatId
                    // preference and the cached chat id. A thumbnail for another chat or an
                    // invitation therefore leaves the notification alone.
                    boolean isTop = AppUtilKt.objectEquals(chatId, PreferenceStore.getInstance().getString("receiveMesageNotificationChatId", null));
                    boolean isCurrent = AppUtilKt.objectEquals(chatId, NotificationHelper.cachedChatInfo.get("_chat_id"));

                    if (isTop && isCurrent) {
                        // Passing back the cached created time makes showChatNotification detect a
                        // repost and skip sound, vibration and lights.
                        NotificationHelper.showChatNotification((String) NotificationHelper.cachedChatInfo.get("_chat_title"),
                                (String) NotificationHelper.cachedChatInfo.get("_chat_content"),
                                (String) NotificationHelper.cachedChatInfo.get("_chat_ticker"),
                                Long.parseLong((String) NotificationHelper.cachedChatInfo.get("_chat_create_time")),
                                chatId);
                    }
                }
            } catch (Exception e) {
                LOG.error(e);
            }
        }
    }

}
