/*
 * Identifies which part of an edit-group header a click landed on.
 */
package com.linecorp.linelite.ui.android.listing.recycleritem

enum class EditGroupHeaderItemClickType {
    Thumbnail,
    Name,
}
