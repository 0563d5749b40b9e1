/*
 * Holds the text and state of one group-invite notification. equals and hashCode cover every
 * field, including the mutable tickerText and both flags. Calling markShowing, setShouldUpdate or
 * changing tickerText therefore changes equality and the hash. An instance changed that way while
 * used as a hash key or set member can no longer be found under its old hash.
 */
package com.linecorp.linelite.app.main.etc

/**
 * createdTime is private, so it is visible outside only through equals, hashCode and toString.
 */
class GroupInviteNotificationData(val groupId: String, val title: String, val content: String, var tickerText: String, private val createdTime: String) {
    /**
     * This flag only ever goes from false to true, through markShowing; nothing here resets it.
     */
    var isShowingFlag = false
        private set
    /**
     * Unlike the showing flag, this one can be set either way through setShouldUpdate.
     */
    var isShouldUpdate = false
        private set

    fun markShowing() {
        isShowingFlag = true
    }

    fun setShouldUpdate(shouldUpdate: Boolean) {
        this.isShouldUpdate = shouldUpdate
    }

    /**
     * The seven fields are compared in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GroupInviteNotificationData) return false

        val groupInviteNotificationObj = other as GroupInviteNotificationData?

        return if (groupId != groupInviteNotificationObj!!.groupId) false else if (title != groupInviteNotificationObj.title) false else if (content != groupInviteNotificationObj.content) false else if (tickerText != groupInviteNotificationObj.tickerText) false else if (createdTime != groupInviteNotificationObj.createdTime) false else if (isShowingFlag != groupInviteNotificationObj.isShowingFlag) false else isShouldUpdate == groupInviteNotificationObj.isShouldUpdate

    }

    override fun hashCode(): Int {
        // Each field is folded in as 31 * result + fieldHash, and each flag adds 1 or 0.
        var result = groupId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + tickerText.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + if (isShowingFlag) 1 else 0
        result = 31 * result + if (isShouldUpdate) 1 else 0
        return result
    }

    override fun toString(): String {
        return "GroupInviteNotificationData(" +
                "groupId=" + groupId +
                ", title=" + title +
                ", content=" + content +
                ", tickerText=" + tickerText +
                ", createdTime=" + createdTime +
                ", isShowing=" + isShowingFlag +
                ", shouldUpdate=" + isShouldUpdate +
                ")"
    }
}
