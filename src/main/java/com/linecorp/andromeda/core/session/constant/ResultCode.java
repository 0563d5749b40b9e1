package com.linecorp.andromeda.core.session.constant;

/**
 * |Java Enum|Description|
 * |---------|-----------|
 * |SUCCESS|Success|
 * |CORE_ERROR_WRONG_PARAM|Wrong parameter|
 * |CORE_ERROR_NOT_INITIALIZED|Not initialized state|
 * |CORE_ERROR_STATE|Not allowed state for the API|
 * |CORE_ERROR_NOT_SUPPORT|Not supported|
 * |CORE_ERROR_PEER_APP_OLD|Peer’s app version is too old|
 * |CORE_ERROR_PEER_NOT_SUPPORT|Peer doesn’t support|
 * |CORE_ERROR_NOT_FOUND_RESOURCE|Failed to found corresponding resource|
 * |CORE_ERROR_FAIL_ADD_RESOURCE|Failed to add resource|
 * |CORE_ERROR_FAIL_SET_AUD_ROUTE|Failed to set audio route|
 * |CORE_ERROR_FAIL_VID_CALL_INTEROPERATION|Failed for video call interoperation|
 * |CORE_ERROR_EXCEPTION_INFO|Exception which has information|
 * |CORE_ERROR_INTERNAL|Internal errors for Andromeda|
 * |CORE_ERROR_RESERVED|Reserved Error|
 * |ANDROMEDA_ERROR_INVALID_SESSION_HANDLE|Invalid session handle|
 * |ANDROMEDA_ERROR_ILLEGAL_STATE|Operation not allowed in the current state|
 * |ANDROMEDA_ERROR_INVALID_PARAMETER|Invalid parameter(s)|
 * |ANDROMEDA_ERROR_RESERVED|Reserved error|
 */
public enum ResultCode {
    // Common
    SUCCESS(0),

    // Andromeda core
    CORE_ERROR_WRONG_PARAM(101),
    CORE_ERROR_NOT_INITIALIZED(102),
    CORE_ERROR_STATE(103),
    CORE_ERROR_NOT_SUPPORT(104),
    CORE_ERROR_PEER_APP_OLD(105),
    CORE_ERROR_PEER_NOT_SUPPORT(106),
    CORE_ERROR_NOT_FOUND_RESOURCE(107),

    /**
     * Ids are sparse (101–107, 501–503, 1001, 2001–2002, 10001–10004). fromId matches by exact
     * value, so renumbering changes what an existing id maps to.
     */
    CORE_ERROR_FAIL_ADD_RESOURCE(501),
    CORE_ERROR_FAIL_SET_AUD_ROUTE(502),
    CORE_ERROR_FAIL_VID_CALL_INTEROPERATION(503),
    CORE_ERROR_EXCEPTION_INFO(1001),
    CORE_ERROR_INTERNAL(2001),
    CORE_ERROR_RESERVED(2002),

    // Andromeda session
    ANDROMEDA_ERROR_INVALID_SESSION_HANDLE(10001),
    ANDROMEDA_ERROR_ILLEGAL_STATE(10002),
    ANDROMEDA_ERROR_INVALID_PARAMETER(10003),
    ANDROMEDA_ERROR_RESERVED(10004);

    public final int id;

    ResultCode(int id) {
        this.id = id;
    }

    /**
     * This is a linear scan, so ids must stay unique or the first declared match wins. An
     * unmatched id gives null rather than an error constant, so callers must tell null apart from
     * SUCCESS.
     */
    public static ResultCode fromId(int id) {
        for (ResultCode value : ResultCode.values()) {
            if (value.id == id) {
                return value;
            }
        }
        return null;
    }

}
