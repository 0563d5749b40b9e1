/*
 * Holds the text and state of one missed-call notification, and only missedCallId is public.
 * equals and hashCode include isShowingFlag, so calling markShowing changes equality and the hash
 * of an instance already stored in a hash-based collection.
 */
package com.linecorp.linelite.app.main.etc

class MissedCallNotificationData(val missedCallId: String, private val title: String, private val content: String, private val tickerText: String, private val createTime: Long) {
    /**
     * This flag goes only from false to true, through markShowing.
     */
    var isShowingFlag = false
        private set

    fun markShowing() {
        isShowingFlag = true
    }


    /**
     * Six fields are compared in order, ending with the showing flag.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o !is MissedCallNotificationData) return false

        val missedCallNotificationObj = o as MissedCallNotificationData?

        return if (missedCallId != missedCallNotificationObj!!.missedCallId) false else if (title != missedCallNotificationObj.title) false else if (content != missedCallNotificationObj.content) false else if (tickerText != missedCallNotificationObj.tickerText) false else if (createTime != missedCallNotificationObj.createTime) false else isShowingFlag == missedCallNotificationObj.isShowingFlag

    }

    override fun hashCode(): Int {
        var result = missedCallId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + tickerText.hashCode()
        // The 64-bit time is folded by XORing its high 32 bits into the low 32 bits and keeping
        // the low 32 bits. For example, 1L shl 32 gives 2^32 xor 1, whose toInt() is 1.
        result = 31 * result + (createTime xor (createTime.ushr(32))).toInt()
        result = 31 * result + if (isShowingFlag) 1 else 0
        return result
    }

    override fun toString(): String {
        return "MissedCallNotificationData(" +
                "mId=" + missedCallId +
                ", title=" + title +
                ", content=" + content +
                ", tickerText=" + tickerText +
                ", createTimed=" + createTime +
                ", showing=" + isShowingFlag +
                ")"
    }
}
