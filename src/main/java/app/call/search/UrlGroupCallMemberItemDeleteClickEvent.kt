/*
 * Event naming the mid of the member whose delete button was clicked.
 */
package app.call.search

data class UrlGroupCallMemberItemDeleteClickEvent(val mid: String)
