package app.ui.listitem

/**
 * Row holders under the names their list items use; each one matches the ids of the item's
 * layout (list_item_start_free_call_recent, list_item_start_free_call,
 * list_item_edit_group_header, list_item_header).
 */
typealias RecentCallItemViewHolder = CallHistoryViewHolder
typealias StartFreeCallViewHolder = CallStatusViewHolder
typealias EditGroupHeaderViewHolder = GroupViewHolder
internal typealias HeaderViewHolder2 = SectionHeaderViewHolder
