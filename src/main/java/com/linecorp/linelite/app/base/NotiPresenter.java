package com.linecorp.linelite.app.base;

public interface NotiPresenter {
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
