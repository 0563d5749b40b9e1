/*
 * Opens the buddy list screen from the action bar menu's context.
 */
package app.ui.actionbar

import android.view.View
import com.linecorp.linelite.ui.android.setting.oa.BuddyListActivity
import com.linecorp.linelite.ui.android.widget.ActionBarMenuView

class BuddyListClickListener(val menuView: ActionBarMenuView) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Uses the menu view's context; the clicked view is ignored.
        BuddyListActivity.start(menuView.context)
    }

}
