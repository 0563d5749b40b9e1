/*
 * Immutable event data: a contact id and whether the click was long.
 */
package app.ui.listitem

data class ContactItemClickEvent(@JvmField val mId: String, @JvmField val longClick: Boolean)
