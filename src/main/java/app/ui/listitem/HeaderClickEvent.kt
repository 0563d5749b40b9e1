package app.ui.listitem

import app.rpc.result.ContactType

/**
 * Posted when a section header (ContactTypeHeaderItem) is clicked; category is the header's contact
 * category, null for a header without one.
 */
class HeaderClickEvent(val category: ContactType?)
