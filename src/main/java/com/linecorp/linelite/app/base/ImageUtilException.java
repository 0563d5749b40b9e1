/*
 * Checked exception whose message is errorCode= followed by the code, which is also kept in the
 * mutable code field.
 */
package com.linecorp.linelite.app.base;

public class ImageUtilException extends Exception {
    private static final long serialVersionUID = -6444351483497991509L;
    public static final int CODE_UNKNOWN = 0;
    public static final int CODE_DECODE_FAIL = 1;
    public static final int CODE_ILLEGAL_ARGUMENT = 2;
    public int code;
    
    public ImageUtilException(int errorCode) {
        super("errorCode=" + errorCode);
        this.code = errorCode;
    }
}
