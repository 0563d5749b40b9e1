/*
 * Which service produced a post, with UNKNOWN for anything unmatched.
 */
package com.linecorp.linelite.app.main.chat

public enum class PostServiceType {
    NOTE_CREATE, GROUP_NOTE_CREATE, POST_SHARE, ALBUM, SQUARE_POST_SHARE, UNKNOWN
}
