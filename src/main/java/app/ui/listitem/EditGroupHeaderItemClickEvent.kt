package app.ui.listitem

import com.linecorp.linelite.ui.android.listing.recycleritem.EditGroupHeaderItemClickType

/** Posted when the group header's thumbnail or name is tapped on the group edit screen. */
class EditGroupHeaderItemClickEvent(@JvmField val type: EditGroupHeaderItemClickType)
