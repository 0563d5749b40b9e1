package app.ui.listitem

/**
 * Posted, without data, when the setting button of the chat tab strip is clicked; the main chat
 * list then opens the tab settings.
 */
class ChatTabSettingClickEvent
