/*
 * Posts the clicked list item to its bus, if one is set.
 */
package app.main.menu

import android.view.View

class SpinnerItemClickListener(private val item: SpinnerPopupListItem): View.OnClickListener {
    override fun onClick(v: View?) {
        item.eventBus?.post(item)
    }
}
