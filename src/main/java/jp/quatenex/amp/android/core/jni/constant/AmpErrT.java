package jp.quatenex.amp.android.core.jni.constant;

/**
 * Numbers are sparse and grouped, so ordinal() tells nothing here. FAIL_ADD_RESOURCE has ordinal 8
 * but value 501.
 */
public enum AmpErrT {
    AMP_ERR_SUCCESS(0),
    AMP_ERR_WRONG_PARAM(101),                  // invalid parameter
    AMP_ERR_NOT_INITIALIZED(102),              // not initialized
    AMP_ERR_STATE(103),          // not correct state of operation
    AMP_ERR_NOT_SUPPORT(104),                  // function not support
    AMP_ERR_PEER_APP_OLD(105),                 // peer app should be updated
    AMP_ERR_PEER_NOT_SUPPORT(106),             // peer app can't support function
    AMP_ERR_NOT_FOUND_RESOURCE(107),           // can't find resource

    AMP_ERR_FAIL_ADD_RESOURCE(501),            // fail to add new resource
    AMP_ERR_FAIL_SET_AUD_ROUTE(502),           // fail to set audio route
    AMP_ERR_FAIL_VIDCALL_INTEROPERATION(503),  // fail to interoperation for video call

    AMP_ERR_EXCEPTION_INFO(1001),              // exception occurs with information

    AMP_ERR_INTERNAL(2001),                    // internal error
    AMP_ERR_RESERVED(2002),                    // reserved

    AMP_ERR_LIVE_SENDER_ALREADY_EXIST(10003),   // live sender already exists
    AMP_ERR_LIVE_SENDER_NOT_EXIST(10004),       // live sender does not exist


    ;


    private final int value;

    private AmpErrT(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * A number in a gap, such as 108 or 500, returns null rather than AMP_ERR_INTERNAL. SUCCESS is
     * 0.
     */
    public static AmpErrT convertEnum(int enumValue) {
        AmpErrT[] values = AmpErrT.class.getEnumConstants();
        for (AmpErrT value : values) {
            if (value.getValue() == enumValue)
                return value;
        }
        return null;
    }
}
