/*
 * Holds a contact's chat id and local id; both may be null.
 */
package app.call.contact

data class CalledContact(var chatId: String? = null, var localId: Int? = null)
