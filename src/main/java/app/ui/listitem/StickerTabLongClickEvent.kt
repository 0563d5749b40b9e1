package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted when a sticker package tab is long-pressed; the holder lets the tab be dragged.
 */
class StickerTabLongClickEvent(val packageId: Long, val viewHolder: RecyclerView.ViewHolder)
