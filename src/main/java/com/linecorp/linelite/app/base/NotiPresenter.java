package com.linecorp.linelite.app.base;

import app.notification.GroupInviteNotificationData;
import app.notification.MissedCallNotificationData;

public interface NotiPresenter {
    void cancelAllNotifications();

    void cancelChatNotification(String chatId);

    void cancelMissedCallNotification(String mid);

    void showFatalError(FatalErrorType errorType);

    void showGroupInvitation(GroupInviteNotificationData data);

    void showMissedCall(MissedCallNotificationData data);

    /** Asks for the PIN that a secondary device showing verifier displays (the older desktop login). */
    void showSecondaryLoginPin(long expireUntil, String verifier);

    /** As showSecondaryLoginPin, for an E2EE login whose key chain is encrypted to e2eeSecret. */
    void showSecondaryLoginPinForE2EE(long expireTime, String verifier, String e2eeSecret);

    /** Asks for the PIN of the QR code login session verifier (authSessionId). */
    void showSecondaryLoginPinNew(String verifier, long expireUntil);

    public static enum FatalErrorType {
        NOT_AUTHORIZED_DEVICE,
        NOT_AVAILABLE_USER,
        AUTHENTICATION_FAILED,
        FORCE_UPGRADE,
        SECONDARY_LOGOUT;

        private final int val;
        /**
         * The value is the ordinal, so reordering or inserting constants changes the number each
         * type reports.
         */
        FatalErrorType() {val = this.ordinal();}
        public int getValue() {return val;}
    }
}
