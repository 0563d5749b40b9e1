package app.ui.listitem

import android.view.View

class BuddyHeaderClickListener internal constructor(private val header: BuddyHeaderItem) :
    View.OnClickListener {

    /**
     * Reads buddyList at click time, so reassignments after bind are used.
     */
    override fun onClick(v: View) {
        header.eventBus.post(
            BuddyClickEvent(
                header.buddyList.classification,
                header.buddyList.type,
                header.buddyList.displayName
            )
        )
    }
}
