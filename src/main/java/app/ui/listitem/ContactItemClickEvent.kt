package app.ui.listitem

/**
 * Carries a contact mId and whether a long click produced it.
 */
data class ContactItemClickEvent(val mId: String, val longClick: Boolean)
