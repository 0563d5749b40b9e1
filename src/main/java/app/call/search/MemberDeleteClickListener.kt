/*
 * Posts a delete event holding the item's mid to its event bus on click.
 */
package app.call.search

import android.view.View

class MemberDeleteClickListener(private val item: UrlGroupCallMemberItem): View.OnClickListener {
    override fun onClick(v: View?) {
        item.eventBus.post(UrlGroupCallMemberItemDeleteClickEvent(item.mid))
    }
}
