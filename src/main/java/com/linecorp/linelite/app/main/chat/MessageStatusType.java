/*
 * Three message states: complete, failed or still sending.
 */
package com.linecorp.linelite.app.main.chat;

public enum MessageStatusType {
    COMPLETE,
    FAILED,
    SENDING
}
