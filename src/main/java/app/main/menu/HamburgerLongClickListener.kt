/*
 * On long press, turns off the hamburger menu dev flag and starts MainActivity from the action
 * bar's context, consuming the press.
 */
package app.main.menu

import android.view.View
import app.chat.tabs.DevSetting
import com.linecorp.linelite.ui.android.main.MainActivity
import com.linecorp.linelite.ui.android.widget.MainActionBarNew

class HamburgerLongClickListener(private val actionBar: MainActionBarNew) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        DevSetting.ENABLE_PROTO_HAMBURGER_MENU.set(false)
        MainActivity.start(actionBar.context)
        return true
    }
}
