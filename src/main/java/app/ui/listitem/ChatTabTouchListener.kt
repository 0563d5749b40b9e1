/*
 * Posts a ViewHolderEntry with the owner's preset id and holder when a chat tab is first touched.
 * It returns false so the view still handles the touch normally.
 */
package app.ui.listitem

import android.view.MotionEvent
import android.view.View

internal class ChatTabTouchListener(val owner: ChatTabEditItem, val holder: ChatTabViewHolder) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Only the initial press posts; move, up and cancel events pass through untouched.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.eventBus.post(ViewHolderEntry(owner.presetId, holder))
        }
        return false
    }
}
