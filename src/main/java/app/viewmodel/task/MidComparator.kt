package app.viewmodel.task

import app.ui.listitem.RecommendFriendItem

class MidComparator : Comparator<RecommendFriendItem> {
    override fun compare(p1: RecommendFriendItem, p2: RecommendFriendItem): Int {
        return p1.displayName.compareTo(p2.displayName)
    }
}
