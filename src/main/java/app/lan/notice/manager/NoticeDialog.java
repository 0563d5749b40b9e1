/*
 * Shows one notification as an alert dialog, taking the title and message from the model and
 * choosing the buttons by the notification's type and format. The constructor builds a fixed set
 * of button descriptions and groups, picks one group, and registers each button's label and
 * listener with the dialog. On click, the listeners dismiss the dialog, exit the process, open the
 * store link or the notice link, or mark the stored copy of the notice as read in the
 * NoticeManager list. Force-update and maintenance notices cannot be cancelled, and onDismiss ends
 * the process for them.
 */
package app.lan.notice.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.prefs.PrefKeys;
import app.res.Localization;
import app.ui.bitmap.UiUtil;

import com.linecorp.linelite.app.module.android.lan.LanNotificationModel;
import com.linecorp.linelite.app.module.android.lan.LanNotificationType;

import java.util.Arrays;
import java.util.List;

public class NoticeDialog extends AlertDialog implements DialogInterface.OnDismissListener {
    public Activity activity;
    public final ButtonGroup bannerGroup;
    public final ButtonInfo doNotShowButton;
    public final ButtonGroup laterDoNotShowGroup;
    public final ButtonInfo laterButton;
    public final ButtonGroup linkLaterDoNotShowGroup;
    public final ButtonGroup linkMarkReadGroup;
    public final ButtonInfo linkButton;
    public final ButtonGroup markReadGroup;
    public final ButtonInfo markReadButton;
    public final LanNotificationModel notification;
    public final ButtonGroup pageGroup;
    public final ButtonInfo quitButton;
    public final ButtonGroup quitOnlyGroup;
    public final ButtonGroup updateLaterDoNotShowGroup;
    public final ButtonGroup updateMarkReadGroup;
    public final ButtonGroup updateOnlyGroup;
    public final ButtonInfo updateButton;

    /**
     * An ordered set of buttons registered together; where each button appears comes from its
     * slot, not from its position in the array.
     */
    public static class ButtonGroup {
        public ButtonInfo[] buttons;

        public ButtonGroup(ButtonInfo[] buttons) {
            this.buttons = buttons;
        }
    }

    /**
     * Describes one dialog button. whichButton is the slot passed to setButton, where -1, -2 and
     * -3 are the positive, negative and neutral slots of DialogInterface.
     */
    public static class ButtonInfo {
        public String label;
        public final int whichButton;
        public DialogInterface.OnClickListener listener;

        public ButtonInfo(String label, int whichButton, DialogInterface.OnClickListener listener) {
            this.label = label;
            this.whichButton = whichButton;
            this.listener = listener;
        }
    }

    public NoticeDialog(Activity activity, LanNotificationModel notification) {
        super(activity);
        // The listener fields read here are declared further down, but they are instance
        // initializers, which Java runs before the constructor body, so they are already set. "Do
        // not show again" uses the same negative slot and the same mark-read listener, so it only
        // marks the notice read.
        this.markReadButton = new ButtonInfo(Localization.getMessage(161), -2, this.markReadListener);
        this.doNotShowButton = new ButtonInfo("Do not show again", -2, this.markReadListener);
        // Later and QUIT share the neutral slot, but no group holds both, so neither replaces the
        // other.
        this.laterButton = new ButtonInfo("Later", -3, this.dismissListener);
        this.quitButton = new ButtonInfo("QUIT", -3, this.quitListener);
        this.updateButton = new ButtonInfo(Localization.getMessage(639), -1, this.marketListener);
        this.linkButton = new ButtonInfo(Localization.getMessage(363), -1, this.linkListener);
        this.markReadGroup = new ButtonGroup(new ButtonInfo[]{this.markReadButton});
        this.linkMarkReadGroup = new ButtonGroup(new ButtonInfo[]{this.linkButton, this.markReadButton});
        this.laterDoNotShowGroup = new ButtonGroup(new ButtonInfo[]{this.laterButton, this.doNotShowButton});
        this.linkLaterDoNotShowGroup = new ButtonGroup(new ButtonInfo[]{this.linkButton, this.laterButton, this.doNotShowButton});
        this.updateMarkReadGroup = new ButtonGroup(new ButtonInfo[]{this.updateButton, this.markReadButton});
        this.updateLaterDoNotShowGroup = new ButtonGroup(new ButtonInfo[]{this.updateButton, this.laterButton, this.doNotShowButton});
        this.updateOnlyGroup = new ButtonGroup(new ButtonInfo[]{this.updateButton});
        this.quitOnlyGroup = new ButtonGroup(new ButtonInfo[]{this.quitButton});
        this.pageGroup = new ButtonGroup(new ButtonInfo[]{this.markReadButton});
        this.bannerGroup = new ButtonGroup(new ButtonInfo[]{this.markReadButton});
        this.activity = activity;
        this.notification = notification;
        setTitle(notification.getTitle());
        setMessage(notification.getBody());
        // The mark-read group is the fallback for unknown types and for system formats other than
        // "2", "3" and "4". For example, a SYSTEM notice with format "4" gets link, Later and Do
        // not show again.
        ButtonGroup buttonGroup = this.markReadGroup;
        if (LanNotificationType.SYSTEM.equals(notification.getType())) {
            if (!"1".equals(notification.getFormat())) {
                if ("2".equals(notification.getFormat())) {
                    buttonGroup = this.linkMarkReadGroup;
                } else if ("3".equals(notification.getFormat())) {
                    buttonGroup = this.laterDoNotShowGroup;
                } else if ("4".equals(notification.getFormat())) {
                    buttonGroup = this.linkLaterDoNotShowGroup;
                }
            }
        } else if (LanNotificationType.UPDATE.equals(notification.getType())) {
            // Only format "2" picks update, Later and Do not show again; "1" and any other format
            // fall through to update with mark read.
            if (!"1".equals(notification.getFormat()) && "2".equals(notification.getFormat())) {
                buttonGroup = this.updateLaterDoNotShowGroup;
            } else {
                buttonGroup = this.updateMarkReadGroup;
            }
        } else if (LanNotificationType.FORCE_UPDATE.equals(notification.getType())) {
            buttonGroup = this.updateOnlyGroup;
        } else if (LanNotificationType.MAINTENANCE.equals(notification.getType())) {
            buttonGroup = this.quitOnlyGroup;
        } else if (LanNotificationType.PAGE.equals(notification.getType())) {
            buttonGroup = this.pageGroup;
        } else if (LanNotificationType.BANNER.equals(notification.getType())) {
            buttonGroup = this.bannerGroup;
        }
        List<ButtonInfo> buttonInfoList = Arrays.asList(buttonGroup.buttons);
        if (buttonInfoList != null) {
            // setButton puts each button in its slot, and a second button in the same slot would
            // replace the first; every group here uses distinct slots.
            for (ButtonInfo button : Arrays.asList(buttonGroup.buttons)) {
                setButton(button.whichButton, button.label, button.listener);
            }
        }
        // Back presses and touches outside the dialog cannot cancel it, so the user has to take
        // the one button offered.
        if (LanNotificationType.FORCE_UPDATE.equals(this.notification.getType()) || LanNotificationType.MAINTENANCE.equals(this.notification.getType())) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Closes the dialog and leaves the notice unread, so getUnreadNotices still returns it.
     */
    public DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            NoticeDialog.this.dismiss();
        }
    };
    /**
     * Ends the whole process with status 0 instead of finishing the activity.
     */
    public DialogInterface.OnClickListener quitListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            System.exit(0);
        }
    };
    /**
     * Opens the link stored in PrefKeys.lanAppUrl, which RefreshJob fills from the market browser
     * link. FLAG_ACTIVITY_NEW_TASK lets the viewer start as a new task.
     */
    public DialogInterface.OnClickListener marketListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            String url = PrefKeys.lanAppUrl.get();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            UiUtil.startIntentSafely(NoticeDialog.this.activity, intent);
        }
    };
    /**
     * Marks the stored entry with the same id as read, not the dialog's own model, and hands it
     * back through offerItem while holding the list lock. If the id is no longer in the list,
     * nothing changes.
     */
    public DialogInterface.OnClickListener markReadListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            NoticeManager noticeManager = NoticeManager.getInstance();
            long id = NoticeDialog.this.notification.getId();
            synchronized (noticeManager.notices) {
                LanNotificationModel notice = noticeManager.findById(id);
                if (notice != null) {
                    notice.setRead(true);
                    noticeManager.notices.offerItem(notice);
                }
            }
        }
    };
    /**
     * Opens the notice's own link URL in a viewer, in the same way marketListener opens the store
     * link.
     */
    public DialogInterface.OnClickListener linkListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            String url = NoticeDialog.this.notification.getLinkUrl();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            UiUtil.startIntentSafely(NoticeDialog.this.activity, intent);
        }
    };

    /**
     * For force-update and maintenance notices, any dismissal ends the process, so the app cannot
     * be used past them.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (LanNotificationType.FORCE_UPDATE.equals(this.notification.getType()) || LanNotificationType.MAINTENANCE.equals(this.notification.getType())) {
            System.exit(0);
        }
    }
}
