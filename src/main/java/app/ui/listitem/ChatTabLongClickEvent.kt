package app.ui.listitem

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted when a chat tab is long-pressed; the chat list then offers that tab's options.
 */
class ChatTabLongClickEvent(val tabId: Long, val holder: RecyclerView.ViewHolder)
