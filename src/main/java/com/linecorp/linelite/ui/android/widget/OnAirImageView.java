/*
 * Shows this image only while the chat whose ID is stored is on air, according to BuddyViewModel.
 * setMetaData keeps the ID only when ContactCache flags it, and then either subscribes and
 * requests on-air info, or unsubscribes and hides the view. onNext matches OnAirInfo.chatId
 * against the stored ID and posts the visibility change to the main thread. Attach re-requests the
 * info, and detach unsubscribes.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.BuddyViewModel;

import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.ui.bitmap.UiUtil;
import app.chat.contact.ContactCache;
import app.ui.dialog.VisibilityRunnable;

public class OnAirImageView extends ImageView implements ViewModelListener {
    public BuddyViewModel buddyViewModel = null;
    public String metaData = null;

    public OnAirImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNext(Object data) {
        // A null ID means none was set or it was not flagged, so every event is ignored.
        if (metaData == null) return;
        if (! (data instanceof ViewModelResult)) return;

        ViewModelResult resData = (ViewModelResult) data;
        if (! (resData.value instanceof BuddyViewModel.OnAirInfo)) return;

        BuddyViewModel.OnAirInfo onAirInfo = (BuddyViewModel.OnAirInfo) resData.value;
        if (! metaData.equals(onAirInfo.chatId)) {
            return;
        }

        // onAir maps to VISIBLE and anything else to GONE, applied on the main thread.
        UiUtil.runOnMainThread(new VisibilityRunnable(this, onAirInfo.onAir? VISIBLE : GONE));
    }

    @Override
    public void onError(Throwable t) {
        LOG.logFullException(t, "");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without a flagged ID the view is hidden directly and does not subscribe.
        if (metaData == null) {
            setVisibility(GONE);
            return;
        }

        // buddyViewModel stays null until setMetaData runs, so attaching before that subscribes to
        // nothing.
        if (buddyViewModel != null) {
            buddyViewModel.addListener(this);
            buddyViewModel.loadOnAirInfo(metaData);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (buddyViewModel != null) {
            buddyViewModel.removeListener(this);
        }
    }

    public void setMetaData(String metaData) {
        // only flagged mids keep their meta data
        if (! ContactCache.getInstance().isFlagged(metaData)) {
            metaData = null;
        }
        this.metaData = metaData;

        if (buddyViewModel == null) {
            buddyViewModel = ViewModelRegistry.instance.getViewModel(BuddyViewModel.class);
        }
        // Clearing the ID unsubscribes first, so a late result for the old ID cannot show the view
        // again.
        if (metaData == null) {
            buddyViewModel.removeListener(this);
            UiUtil.runOnMainThread(new VisibilityRunnable(this, GONE));
        } else {
            buddyViewModel.addListener(this);
            buddyViewModel.loadOnAirInfo(metaData);
        }
    }
}
