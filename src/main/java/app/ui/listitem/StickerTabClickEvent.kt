package app.ui.listitem

/**
 * Posted when a sticker package tab is clicked; packageId is the tab's id.
 */
class StickerTabClickEvent(val packageId: Long)
