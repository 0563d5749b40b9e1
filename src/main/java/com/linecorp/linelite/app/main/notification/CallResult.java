/*
 * Defines a fixed set of call outcomes identified by code strings. Outcomes can be looked up from
 * a code, and they are compared by code rather than by identity.
 */
package com.linecorp.linelite.app.main.notification;

public final class CallResult
{
    public static final CallResult NORMAL = new CallResult("NORMAL");
    public static final CallResult CANCELED = new CallResult("CANCELED");
    public static final CallResult BUSY = new CallResult("BUSY");
    public static final CallResult REJECTED = new CallResult("REJECTED");
    public static final CallResult NO_RESPONSE = new CallResult("NO_RESPONSE");
    public static final CallResult FAIL = new CallResult("FAIL");

    private String code;

    private CallResult(String code)
    {
        this.code = code;
    }

    /**
     * Compares codes, so two distinct instances with the same code match; a null argument gives
     * false.
     */
    public final boolean matches(CallResult cr)
    {
        if(cr == null) {
            return false;
        }

        return (this.code.equals(cr.code));
    }

    public final String getCode()
    {
        return this.code;
    }

    /**
     * Returns the shared constant whose code equals the argument. Unknown codes and null return
     * null, because String.equals(null) is false.
     */
    public final static CallResult fromCode(String code)
    {
        if (NORMAL.code.equals(code)) {
            return NORMAL;
        }
        if(CANCELED.code.equals(code)) {
            return CANCELED;
        }
        if(BUSY.code.equals(code)) {
            return BUSY;
        }
        if (REJECTED.code.equals(code)) {
            return REJECTED;
        }
        if(NO_RESPONSE.code.equals(code)) {
            return NO_RESPONSE;
        }
        if (FAIL.code.equals(code)) {
            return FAIL;
        }
        return null;
    }
}
