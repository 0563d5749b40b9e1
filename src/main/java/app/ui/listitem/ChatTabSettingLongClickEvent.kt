/*
 * Declares an empty class with no fields, so only its type can tell instances apart.
 */
package app.ui.listitem

class ChatTabSettingLongClickEvent
