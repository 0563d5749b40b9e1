/*
 * Call states; CallManager releases resources on COMPLETE or EXCEPTION.
 */
package com.linecorp.linelite.app.module.voip

enum class CallStatus {
    READY_FOR_SEND,
    READY_FOR_RECEIVE,
    INCOMING,
    OUTGOING,
    ONGOING,
    COMPLETE,
    EXCEPTION,
    UNKNOWN
}
