package app.ui.listitem

/**
 * Data class, so events with equal fields compare equal and hash alike.
 */
data class OaListHeaderItemClickEvent (val classification: String, val totalCount: Int, val displayName:String)
