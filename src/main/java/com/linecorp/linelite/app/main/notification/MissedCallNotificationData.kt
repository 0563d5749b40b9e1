/*
 * Holds the text of one missed-call notification, its createTimed value and a showing flag. show()
 * sets the flag and nothing resets it. Only mId and the flag can be read; the other fields feed
 * equals, hashCode and toString.
 */
package com.linecorp.linelite.app.main.notification

class MissedCallNotificationData(
    private val mId: String,
    private val title: String,
    private val content: String,
    private val tickerText: String,
    private val createTimed: Long,
) {

    private var showing: Boolean = false
    fun getMId() = mId
    fun isShowing() = showing

    fun show() {
        showing = true
    }

    /**
     * Compares every field including showing, so calling show() changes equality and the hash. A
     * hashed instance must be inserted again after that call.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MissedCallNotificationData) return false

        return mId == other.mId &&
            title == other.title &&
            content == other.content &&
            tickerText == other.tickerText &&
            createTimed == other.createTimed &&
            showing == other.showing
    }

    override fun hashCode(): Int {
        var result = mId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + tickerText.hashCode()
        result = 31 * result + createTimed.hashCode()
        result = 31 * result + (if (showing) 1 else 0)
        return result
    }

    override fun toString(): String = "MissedCallNotificationData(mId=$mId, title=$title, content=$content, " +
        "tickerText=$tickerText, createTimed=$createTimed, showing=$showing)"
}
