/*
 * Enumerates two empty-list cases: no chats and no friends.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

enum class ChatListEmptyEvent {
    NO_CHAT, NO_FRIENDS
}
