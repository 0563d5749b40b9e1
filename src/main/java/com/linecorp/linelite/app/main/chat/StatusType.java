/*
 * Integer-coded delivery status of a message, with shared constants for values 0 to 10.
 * findByValue maps a stored integer to its constant and falls back to FAILED after logging an
 * error. getStatusString names a value through arTypes. Only the equals(StatusType) overload is
 * defined: equals(Object) and hashCode are inherited. So two instances with the same value match
 * only through that overload, not in collections or through ==.
 */
package com.linecorp.linelite.app.main.chat;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.util.LogBuilder;

import java.io.Serializable;

public class StatusType implements Serializable{

    private static final long serialVersionUID = 4014605256081194182L;

    public static final StatusType SENDING = new StatusType(0);

    public static final StatusType RECEIVED = new StatusType(1);

    public static final StatusType SENT = new StatusType(2);

    public static final StatusType FAILED = new StatusType(3);

    public static final StatusType UPLOADING = new StatusType(4);

    @Deprecated
    public static final StatusType UPLOAD_ERROR = new StatusType(5);

    @Deprecated
    public static final StatusType COMPLETE_UPLOAD = new StatusType(6);

    public static final StatusType WAITING_FOR_SEND = new StatusType(7);

    public static final StatusType SENT_ASYNC = new StatusType(8);

    public static final StatusType WAITING_FOR_UPLOAD = new StatusType(9);

    public static final StatusType UNSENT = new StatusType(10);

    /**
     * Entry order must match the constant values, because getStatusString indexes this array
     * directly by status.
     */
    public static final String[] arTypes = new String[]{
            "SENDING", "RECEIVED", "SENT", "FAILED", "UPLOADING", "UPLOAD_ERROR",
            "COMPLETE_UPLOAD", "WAITING_FOR_SEND", "SENT_ASYNC", "WAITING_FOR_UPLOAD", "UNSENT"
    };

    public static StatusType findByValue(int value) {
        switch (value) {
            case 0:
                return SENDING;
            case 1:
                return RECEIVED;
            case 2:
                return SENT;
            case 3:
                return FAILED;
            case 4:
                return UPLOADING;
            case 5:
                return UPLOAD_ERROR;
            case 6:
                return COMPLETE_UPLOAD;
            case 7:
                return WAITING_FOR_SEND;
            case 8:
                return SENT_ASYNC;
            case 9:
                return WAITING_FOR_UPLOAD;
            case 10:
                return UNSENT;
        }
        // Unlisted values fall through to here. For example, 11 or -1 logs "Unknown Status
        // value=11" (or -1) at ERR level and returns FAILED, so the original number is lost.
        String msg = LogBuilder.concatValue("Unknown Status value=", value);
        LOG.log(LOG.LEVEL.ERR, msg);
        return FAILED;
    }

    /**
     * Defaults to 0, so a no-arg instance has the same value as SENDING.
     */
    private int status = 0;

    public StatusType() {
    }

    public StatusType(int id) {
        // Any int is accepted unchecked. For example, new StatusType(12) reports "UNKNOWN Status :
        // 12" from getStatusString.
        this.status = id;
    }

    /**
     * Compares by value, so a copy made in ChatHistoryDto.setStatus(StatusType) still matches the
     * shared constant here.
     */
    public boolean equals(StatusType type) {
        if (type == null) {
            return false;
        }
        return this.status == type.getValue();
    }

    public String getStatusString() {
        if ((this.status >= 0) && (this.status < arTypes.length)) {
            return arTypes[this.status];
        } else {
            return LogBuilder.builder("UNKNOWN Status : ").append(this.getValue()).toString();
        }
    }

    public int getValue() {
        return this.status;
    }

}
