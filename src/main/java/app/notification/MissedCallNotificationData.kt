/*
 * Holds a missed-call notification's id, texts, creation time as a Long, and showing flag.
 * toString prints all six fields in order.
 */
package app.notification

data class MissedCallNotificationData (
  var mId: String,
  var title: String,
  var content: String,
  var tickerText: String,
  var createTimed: Long,
  var showing: Boolean
) {
  override fun toString(): String = "MissedCallNotificationData(" +
    "mId=$mId, " +
    "title=$title, " +
    "content=$content, " +
    "tickerText=$tickerText, " +
    "createTimed=$createTimed, " +
    "showing=$showing)"
}
