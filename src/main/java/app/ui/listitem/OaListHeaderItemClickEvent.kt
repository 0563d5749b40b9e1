/*
 * Immutable event; @JvmField exposes the three values as plain Java fields without getters.
 */
package app.ui.listitem

data class OaListHeaderItemClickEvent (@JvmField val classification: String, @JvmField val totalCount: Int, @JvmField val displayName:String)
