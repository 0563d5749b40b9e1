/*
 * Holds a media index and type; the mediaOid argument is not stored.
 */
package app.chat.api

import com.linecorp.linelite.app.main.chat.PostMediaType

class PostMediaInfo(val index: Int, mediaOid: String, val mediaType: PostMediaType)
