/*
 * Value event carrying a mid and a direct flag, compared by content.
 */
package app.ui.mention

data class MentionInsertEvent(val mid:String, val isDirect:Boolean)
