/*
 * Location keys for post events: album created, photo added, or unknown.
 */
package com.linecorp.linelite.app.main.chat

public enum class PostLocKey {
    ALBUM_CREATED, ALBUM_PHOTO_ADDED, UNKNOWN
}
