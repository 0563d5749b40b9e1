/*
 * Holds the text and display flags of one group-invite notification. tickerText can be replaced,
 * isShowing only goes from false to true through show(), and shouldUpdate can be set either way.
 * equals and hashCode cover every field, so any of these changes alters how an instance compares
 * and hashes.
 */
package com.linecorp.linelite.app.main.notification

class GroupInviteNotificationData(
    private val groupId: String,
    private val title: String,
    private val content: String,
    private var tickerText: String,
    private val createdTime: String,
) {
    private var isShowing: Boolean = false

    private var shouldUpdate: Boolean = false

    fun getGroupId() = groupId

    fun getTitle() = title

    fun getContent() = content

    fun setTickerText(tickerText: String) {
        this.tickerText = tickerText
    }

    fun getTickerText() = tickerText

    fun isShowing() = isShowing

    fun show() {
        isShowing = true
    }

    fun setShouldUpdate(shouldUpdate: Boolean) {
        this.shouldUpdate = shouldUpdate
    }

    fun isShouldUpdate() = shouldUpdate

    /**
     * Because the mutable fields take part, an instance kept in a hash set or map must be removed
     * before it is changed and added again afterwards, or lookups will miss it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GroupInviteNotificationData) return false

        return groupId == other.groupId &&
                title == other.title &&
                content == other.content &&
                tickerText == other.tickerText &&
                createdTime == other.createdTime &&
                isShowing == other.isShowing &&
                shouldUpdate == other.shouldUpdate
    }

    /**
     * Combines the fields with the multiplier 31, in the same order that equals compares them.
     * Each boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + tickerText.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + (if (isShowing) 1 else 0)
        result = 31 * result + (if (shouldUpdate) 1 else 0)
        return result
    }

    override fun toString(): String = "GroupInviteNotificationData(groupId=$groupId, title=$title, content=$content, " +
            "tickerText=$tickerText, createdTime=$createdTime, isShowing=$isShowing, shouldUpdate=$shouldUpdate)"
}
