/*
 * Event posted when a keep chat row is tapped; it carries that row's chat id.
 */
package app.ui.listitem

class KeepChatClickEvent(val chatId: String)
