/*
 * Shows one LAN notification as an AlertDialog whose buttons depend on the notification's type and
 * format string. The constructor fills title and body, then setupButtons picks one of the prebuilt
 * button sets and installs each button in its slot. Each button carries a small listener that
 * calls back into this dialog to mark the notice read, open the store or link URL, dismiss, or
 * exit the process. Force-update and maintenance notices cannot be cancelled by the back key or an
 * outside touch.
 */
package com.linecorp.linelite.app.module.android.lan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import app.ui.bitmap.UiUtil;

/**
 * 공지 Alert Dialog
 */
public final class NotificationDialog extends AlertDialog implements DialogInterface.OnDismissListener {

    /**
     * Each listener keeps a reference to this dialog and forwards the click to one of its methods.
     */
    private DialogInterface.OnClickListener exitListener = new ExitClickListener(this);
    private DialogInterface.OnClickListener storeListener = new StoreClickListener(this);
    private DialogInterface.OnClickListener markReadListener = new MarkReadClickListener(this);
    private DialogInterface.OnClickListener dismissListener = new DismissClickListener(this);
    private DialogInterface.OnClickListener linkListener = new LinkClickListener(this);

    /**
     * Buttons sharing a slot (negative: hide and do-not-show; neutral: later and quit; positive:
     * store and link) are never combined in one set below, since a second setButton on the same
     * slot would replace the first.
     */
    private DialogButton hideButton = new DialogButton(MessageBundle.getMessage(142), DialogInterface.BUTTON_NEGATIVE, markReadListener);
    private DialogButton doNotShowButton = new DialogButton("Do not show again", DialogInterface.BUTTON_NEGATIVE, markReadListener);
    private DialogButton laterButton = new DialogButton("Later", DialogInterface.BUTTON_NEUTRAL, dismissListener);
    private DialogButton quitButton = new DialogButton("QUIT", DialogInterface.BUTTON_NEUTRAL, exitListener);
    private DialogButton storeButton = new DialogButton(MessageBundle.getMessage(420), DialogInterface.BUTTON_POSITIVE, storeListener);
    private DialogButton linkButton = new DialogButton(MessageBundle.getMessage(266), DialogInterface.BUTTON_POSITIVE, linkListener);

    /**
     * Button sets chosen by setupButtons; the array order is the order of the setButton calls, but
     * placement follows each button's slot constant.
     */
    private LanNotificationArrayHolder hideOnlySet = new LanNotificationArrayHolder(new DialogButton[] { hideButton });
    private LanNotificationArrayHolder systemLinkSet = new LanNotificationArrayHolder(new DialogButton[] { linkButton, hideButton });
    private LanNotificationArrayHolder systemLaterSet = new LanNotificationArrayHolder(new DialogButton[] { laterButton, doNotShowButton });
    private LanNotificationArrayHolder systemFullSet = new LanNotificationArrayHolder(new DialogButton[] { linkButton, laterButton, doNotShowButton });
    private LanNotificationArrayHolder updateSet = new LanNotificationArrayHolder(new DialogButton[] { storeButton, hideButton });
    private LanNotificationArrayHolder updateAltSet = new LanNotificationArrayHolder(new DialogButton[] { storeButton, laterButton, doNotShowButton });
    private LanNotificationArrayHolder forceUpdateSet = new LanNotificationArrayHolder(new DialogButton[] { storeButton });
    private LanNotificationArrayHolder maintenanceSet = new LanNotificationArrayHolder(new DialogButton[] { quitButton });
    private LanNotificationArrayHolder pageSet = new LanNotificationArrayHolder(new DialogButton[] { hideButton });
    private LanNotificationArrayHolder bannerSet = new LanNotificationArrayHolder(new DialogButton[] { hideButton });

    private Activity activity;
    private final LanNotificationModel notification;

    public NotificationDialog(Activity context, LanNotificationModel notification) {
        super(context);
        this.activity = context;
        this.notification = notification;

        setTitle(this.notification.getTitle());
        setMessage(this.notification.getBody());

        // Field initializers have already run after super(context), so the listeners and button
        // sets read here exist.
        setupButtons();

        // With cancelling blocked, the only way out of these two types is their single button:
        // store for a forced update, quit for maintenance.
        if (LanNotificationType.FORCE_UPDATE.equals(this.notification.getType())
                || LanNotificationType.MAINTENANCE.equals(this.notification.getType())) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    private void setupButtons() {
        LanNotificationArrayHolder holder;

        // Example: a SYSTEM notice with format "4" gets link (positive), Later (neutral) and Do
        // not show again (negative). An unmatched SYSTEM format or an unknown type falls back to
        // the hide-only set, and an unmatched UPDATE format falls back to updateSet.
        if (LanNotificationType.SYSTEM.equals(notification.getType())) {
            if ("1".equals(notification.getFormat())) {
                holder = hideOnlySet;
            }
            else if ("2".equals(notification.getFormat())) {
                holder = systemLinkSet;
            }
            else if ("3".equals(notification.getFormat())) {
                holder = systemLaterSet;
            }
            else if ("4".equals(notification.getFormat())) {
                holder = systemFullSet;
            }
            else {
                holder = hideOnlySet;
            }
        }
        else if (LanNotificationType.UPDATE.equals(notification.getType())) {
            if ("1".equals(notification.getFormat())) {
                holder = updateSet;
            }
            else if ("2".equals(notification.getFormat())) {
                holder = updateAltSet;
            }
            else {
                holder = updateSet;
            }
        }
        else if (LanNotificationType.FORCE_UPDATE.equals(notification.getType())) {
            holder = forceUpdateSet;
        }
        else if (LanNotificationType.MAINTENANCE.equals(notification.getType())) {
            holder = maintenanceSet;
        }
        else if (LanNotificationType.PAGE.equals(notification.getType())) {
            holder = pageSet;
        }
        else if (LanNotificationType.BANNER.equals(notification.getType())) {
            holder = bannerSet;
        }
        else {
            holder = hideOnlySet;
        }

        // If the holder supplies no list, no buttons are set and the dialog shows only its title
        // and message.
        if (null == holder.asList()) {
            return;
        }

        for (DialogButton db : holder.asList()) {
            setButton(db.whichButton, db.label, db.listener);
        }
    }

    /**
     * Records the notification id as read through the shared LanNoticeDao instance; both negative
     * buttons end up here.
     */
    final void markAsRead() {
        LanNoticeDao dao = LanNoticeDao.getInstance();
        dao.markRead(notification.getId());
    }

    /**
     * Builds a VIEW intent for the store URL kept in PreferenceStore and hands it to
     * UiUtil.startIntentOrFallback with null for both remaining arguments.
     */
    final void openStore() {
        String storeUrl = PreferenceStore.getInstance().getLanAppUrl();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets the target activity start in its own task rather than on this app's back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(storeUrl));

        UiUtil.startIntentOrFallback(activity, intent, null, null);
    }

    /**
     * Ends the process at once with status 0; static because it needs no dialog state.
     */
    static void exitApp() {
        System.exit(0);
    }

    /**
     * Same intent steps as openStore, but the URL comes from the notification itself.
     */
    final void openLink() {
        String linkUrl = notification.getLinkUrl();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(linkUrl));

        UiUtil.startIntentOrFallback(activity, intent, null, null);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // When notified of a dismissal, a force-update or maintenance notice terminates the
        // process, so the app cannot carry on past either one.
        if (LanNotificationType.FORCE_UPDATE.equals(notification.getType())
                || LanNotificationType.MAINTENANCE.equals(notification.getType())) {
            System.exit(0);
        }
    }
}
