/*
 * Maps the integer result codes found in API responses to named constants, and turns a raw code
 * back into its constant. Any code not listed becomes UNKNOWN.
 */
package com.linecorp.linelite.app.module.network

enum class ApiResponseCode(val code: Int) {
    UNKNOWN(-1),
    SUCCESS(0),
    UNEXPECTED(100),
    INVALID_PARAM(101),
    INVALID_GROUPID(102),
    INVALID_USERID(103),
    NOT_ALLOWED_IP(104),
    UNKNOWN_COMMAND(105),

    AUTH_FAILED(401),
    FORBIDDEN(403),

    GROUPID_NOT_EXIST(10000),
    GROUPID_ALREADY_EXIST(10001),

    STORAGE_ERROR(19000),
    MQ_ERROR(19001),
    REDIS_CONNECTION_NOT_FOUND(19005),
    ;

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose code equals value,
         * so fromCode(401) gives AUTH_FAILED, while fromCode(500) falls through to UNKNOWN.
         */
        fun fromCode(value: Int): ApiResponseCode {
            for (code in values()) {
                if (code.code == value) {
                    return code
                }
            }
            return UNKNOWN
        }
    }
}
