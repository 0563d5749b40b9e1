/*
 * Posted when a contact row is tapped; longClick marks a long press.
 */
package com.linecorp.linelite.ui.android.listing.recycleritem

data class ContactItemClickEvent(val mId: String, val longClick: Boolean)
