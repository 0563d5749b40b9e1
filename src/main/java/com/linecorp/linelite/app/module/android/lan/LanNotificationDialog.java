/*
 * Shows one notice as an alert dialog. The title and text come from the notice model, and the
 * buttons depend on its type and format. Every button and button list is built as a field of each
 * dialog; the constructor then picks one list and puts each button in its slot. The click
 * listeners receive the dialog itself, and the package-visible actions below mark the notice read,
 * open an external link or end the process. Force-update and maintenance notices make the dialog
 * non-cancelable and, on dismissal, stop the process.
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

import java.util.List;

public final class LanNotificationDialog extends AlertDialog implements DialogInterface.OnDismissListener
{
    /**
     * Each listener is built with this dialog so it can call back into it. These fields must come
     * before the buttons that use them, because Java runs field initializers in declaration order;
     * otherwise the buttons would capture null listeners.
     */
    private DialogInterface.OnClickListener exitListener = new ExitClickListener(this);
    private DialogInterface.OnClickListener storeListener = new StoreClickListener(this);
    private DialogInterface.OnClickListener markReadListener = new MarkReadClickListener(this);
    private DialogInterface.OnClickListener dismissListener = new DismissClickListener(this);
    private DialogInterface.OnClickListener linkListener = new LinkClickListener(this);

    /**
     * Button text comes from the message bundle by key, and the slot constant decides where the
     * button sits. Two buttons in one list must not share a slot, since AlertDialog keeps only the
     * last button set for a slot.
     */
    private DialogButton ackButton = new DialogButton(
            MessageBundle.getMessage(109),
            DialogInterface.BUTTON_NEGATIVE, markReadListener);

    private DialogButton doNotShowButton = new DialogButton(
            "Do not show again",
            DialogInterface.BUTTON_NEGATIVE, markReadListener);

    private DialogButton laterButton = new DialogButton(
            "Later",
            DialogInterface.BUTTON_NEUTRAL, dismissListener);

    private DialogButton quitButton = new DialogButton(
            "QUIT",
            DialogInterface.BUTTON_NEUTRAL, exitListener);

    private DialogButton exitButton = new DialogButton(
            MessageBundle.getMessage(353),
            DialogInterface.BUTTON_POSITIVE, storeListener);

    private DialogButton closeButton = new DialogButton(
            MessageBundle.getMessage(216),
            DialogInterface.BUTTON_POSITIVE, linkListener);

    /**
     * Within each list every button has its own slot. For example, markReadLaterButtons fills
     * POSITIVE, NEUTRAL and NEGATIVE once each.
     */
    private DialogButtonList defaultButtons = new DialogButtonList(new DialogButton[]{ackButton});
    private DialogButtonList markReadButtons = new DialogButtonList(new DialogButton[]{closeButton, ackButton});
    private DialogButtonList laterButtons = new DialogButtonList(new DialogButton[]{laterButton, doNotShowButton});
    private DialogButtonList markReadLaterButtons = new DialogButtonList(new DialogButton[]{closeButton, laterButton, doNotShowButton});
    private DialogButtonList updateButtons = new DialogButtonList(new DialogButton[]{exitButton, ackButton});
    private DialogButtonList updateLaterButtons = new DialogButtonList(new DialogButton[]{exitButton, laterButton, doNotShowButton});
    private DialogButtonList forceUpdateButtons = new DialogButtonList(new DialogButton[]{exitButton});
    private DialogButtonList maintenanceButtons = new DialogButtonList(new DialogButton[]{quitButton});
    private DialogButtonList pageButtons = new DialogButtonList(new DialogButton[]{ackButton});
    private DialogButtonList bannerButtons = new DialogButtonList(new DialogButton[]{ackButton});

    private Activity activity;
    /**
     * Final, and read by every action, so each click refers to the notice this dialog was built
     * for.
     */
    private final LanNotificationModel notification;


    public LanNotificationDialog(Activity activity, LanNotificationModel notification){
        super(activity);
        this.activity = activity;
        this.notification = notification;

        setTitle(this.notification.getTitle());
        setMessage(this.notification.getBody());

        // Must run after the notification field is assigned, because button choice reads its type
        // and format.
        buildButtons();

        // Back presses and outside touches cannot close these two kinds, so the user has to use
        // the offered button.
        if(LanNotificationType.FORCE_UPDATE.equals(this.notification.getType())
                || LanNotificationType.MAINTENANCE.equals(this.notification.getType())){
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Picks a button list from the notice type and, for SYSTEM and UPDATE, from its format string;
     * an unknown format or type falls back to a default list. Example: type SYSTEM with format "3"
     * selects laterButtons, which puts Later on NEUTRAL and "Do not show again" on NEGATIVE.
     */
    private void buildButtons(){

        DialogButtonList btnList;
        if(LanNotificationType.SYSTEM.equals(notification.getType())){
            if("1".equals(notification.getFormat())){
                btnList = defaultButtons;
            }else if("2".equals(notification.getFormat())){
                btnList = markReadButtons;
            }else if("3".equals(notification.getFormat())){
                btnList = laterButtons;
            }else if("4".equals(notification.getFormat())){
                btnList = markReadLaterButtons;
            }else{
                btnList = defaultButtons;
            }
        }else if(LanNotificationType.UPDATE.equals(notification.getType())){
            if("1".equals(notification.getFormat())){
                btnList = updateButtons;
            }else if("2".equals(notification.getFormat())){
                btnList = updateLaterButtons;
            }else{
                btnList = updateButtons;
            }
        }else if(LanNotificationType.FORCE_UPDATE.equals(notification.getType())){
            btnList = forceUpdateButtons;
        }else if(LanNotificationType.MAINTENANCE.equals(notification.getType())){
            btnList = maintenanceButtons;
        }else if(LanNotificationType.PAGE.equals(notification.getType())){
            btnList = pageButtons;
        }else if(LanNotificationType.BANNER.equals(notification.getType())){
            btnList = bannerButtons;
        }else{
            btnList = defaultButtons;
        }

        // Buttons are added in array order, each into its own slot.
        if(btnList.getButtons() != null){
            for(DialogButton btn : (List<DialogButton>) btnList.getButtons()){
                setButton(btn.buttonType, btn.text, btn.listener);
            }
        }
    }

    /**
     * Flags the stored notice with this id as read in the shared manager, which keeps it out of
     * later getActiveNotices results.
     */
    final void markRead(){
        LanNotificationManager.getInstance().markRead(notification.getId());
    }

    /**
     * Opens the URL kept in preferences with a view intent. The new-task flag lets the target
     * start outside the current task.
     */
    final void openStore () {
        String url = PreferenceStore.getInstance().getLanAppUrl();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        UiUtil.startActivityOrFallback(activity, intent, null, null);
    }

    /**
     * Ends the whole process with status zero. It is static because it touches no dialog state.
     */
    static void exitApp() {
        System.exit(0);
    }

    /**
     * Works like openStore, but uses the notice's own link URL.
     */
    final void openLink(){
        String linkUrl = notification.getLinkUrl();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(linkUrl));
        UiUtil.startActivityOrFallback(activity, intent, null, null);
    }

    /**
     * Acts only when registered as a dismiss listener. For force-update and maintenance notices it
     * stops the process, so dismissing them never returns the user to the app.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        if(LanNotificationType.FORCE_UPDATE.equals(notification.getType())
                || LanNotificationType.MAINTENANCE.equals(notification.getType())){
            System.exit(0);
        }
    }
}
