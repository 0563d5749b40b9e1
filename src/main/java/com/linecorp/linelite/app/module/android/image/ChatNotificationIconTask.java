/*
 * Runnable given to the thumbnail loader when a chat notification is built. When run, it registers
 * the shared ThumbnailReadyListener on the profile-image view model and requests this chat's 48dp
 * image, so the notification can be reposted once the thumbnail is prepared.
 */
package com.linecorp.linelite.app.module.android.image;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelFactory;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ProfileImageViewModel;
import com.linecorp.linelite.app.module.base.util.Dimensions;
import app.ui.bitmap.UiUtil;

final class ChatNotificationIconTask implements Runnable {

    private String chatId;

    ChatNotificationIconTask(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public final void run() {
        ProfileImageViewModel profileImageViewModel =
                (ProfileImageViewModel) ViewModelFactory.getInstance().getViewModel(ProfileImageViewModel.class);
        // Registered before loadImage so a THUMBNAIL_PREPARED event from this load is not missed.
        profileImageViewModel.addListener(NotificationHelper.thumbnailListener);
        profileImageViewModel.loadImage(chatId, new Dimensions(UiUtil.dpToPx(48), UiUtil.dpToPx(48)));
        LOG.debug("update notification later. chatId=" + chatId);
    }

}
