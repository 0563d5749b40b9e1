/*
 * Holds a group invite notification's group id, texts, creation time as a String, and showing
 * flag. toString prints all six fields.
 */
package app.notification

data class GroupInviteNotificationData(
  var groupId: String,
  var title: String,
  var content: String,
  var tickerText: String,
  var createdTime: String,
  var isShowing: Boolean
){
  override fun toString(): String {
    return "GroupInviteNotificationData(" +
      "groupId=$groupId, " +
      "title=$title, " +
      "content=$content, " +
      "tickerText=$tickerText, " +
      "createdTime=$createdTime, " +
      "isShowing=$isShowing"+")"
  }
}
