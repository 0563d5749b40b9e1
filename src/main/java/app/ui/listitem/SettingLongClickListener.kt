/*
 * Posts a ChatTabSettingLongClickEvent on a long press and returns true, which consumes the long
 * press.
 */
package app.ui.listitem

import android.view.View

class SettingLongClickListener(val sourceItem: ChatTabsItem) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        sourceItem.eventBus.post(ChatTabSettingLongClickEvent())
        return true
    }
}
