/*
 * Names the stages a group call can report, from preview to complete, exception or unknown.
 */
package com.linecorp.linelite.app.module.voip

enum class GroupCallStatus {
    PREVIEW,
    READY_FOR_JOIN,
    ONGOING,
    COMPLETE,
    EXCEPTION,
    UNKNOWN
    ;
}
