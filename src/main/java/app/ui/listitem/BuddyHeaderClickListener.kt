/*
 * On click, posts an OaListHeaderItemClickEvent with the buddy list's title, count and subtitle to
 * the header's event bus. These values are read at click time, not at bind time.
 */
package app.ui.listitem

import android.view.View

class BuddyHeaderClickListener internal constructor(private val header: BuddyHeaderItem) :
    View.OnClickListener {

    override fun onClick(v: View) {
        header.eventBus.post(
            OaListHeaderItemClickEvent(
                header.buddyList.title,
                header.buddyList.count,
                header.buddyList.subtitle
            )
        )
    }
}
