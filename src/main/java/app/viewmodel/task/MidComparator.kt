/*
 * Orders recommend-friend items by displayName using case-sensitive String.compareTo.
 */
package app.viewmodel.task

import app.ui.listitem.RecommendFriendItem

class MidComparator : Comparator<RecommendFriendItem> {
    override fun compare(first: RecommendFriendItem, second: RecommendFriendItem): Int {
        return first.displayName.compareTo(second.displayName)
    }
}
