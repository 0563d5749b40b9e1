/*
 * Event data holding a mid and a directAdd flag; as a data class, events with equal fields compare
 * equal.
 */
package app.ui.listitem

data class RecommendContactItemClickEvent(val mid: String, val directAdd: Boolean)
