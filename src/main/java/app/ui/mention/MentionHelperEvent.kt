/*
 * Value event carrying an optional keyword, compared by content.
 */
package app.ui.mention

data class MentionHelperEvent(val keyword:String?)
