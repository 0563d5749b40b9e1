/*
 * A long press on a chat tab row posts a ViewKey built from the owner's preset id and this holder,
 * and returning true consumes the press.
 */
package app.ui.listitem

import android.view.View

internal class ChatTabLongClickListener(val owner: ChatTabEditItem, val holder: ChatTabViewHolder) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        owner.eventBus.post(ViewKey(owner.presetId, holder))
        return true
    }
}
