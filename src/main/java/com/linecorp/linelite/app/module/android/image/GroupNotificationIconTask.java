/*
 * Runnable given to the thumbnail loader when a group invitation notification is built. When run,
 * it registers the shared ThumbnailReadyListener and requests the group's 48dp image. That
 * listener reposts only when the id matches the cached chat notification.
 */
package com.linecorp.linelite.app.module.android.image;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelFactory;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ProfileImageViewModel;
import com.linecorp.linelite.app.module.base.util.Dimensions;
import app.ui.bitmap.UiUtil;

final class GroupNotificationIconTask implements Runnable {

    private String groupId;

    GroupNotificationIconTask(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public final void run() {
        ProfileImageViewModel profileImageViewModel =
                (ProfileImageViewModel) ViewModelFactory.getInstance().getViewModel(ProfileImageViewModel.class);
        // Must precede loadImage so the prepared event reaches the listener.
        profileImageViewModel.addListener(NotificationHelper.thumbnailListener);
        profileImageViewModel.loadImage(groupId, new Dimensions(UiUtil.dpToPx(48), UiUtil.dpToPx(48)));
        LOG.debug("update notification later. groupId=" + groupId);
    }

}
