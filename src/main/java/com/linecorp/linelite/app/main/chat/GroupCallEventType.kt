/*
 * Group call event kinds: a call started, ended, or someone was invited.
 */
package com.linecorp.linelite.app.main.chat

enum class GroupCallEventType {
    START, END, INVITE
}
