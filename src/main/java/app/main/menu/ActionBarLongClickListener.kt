package app.main.menu

import android.view.View
import app.chat.tabs.DevSetting
import com.linecorp.linelite.ui.android.main.MainActivity
import com.linecorp.linelite.ui.android.widget.MainActionBarOld

class ActionBarLongClickListener(val actionBar: MainActionBarOld) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // Long press turns on the proto hamburger menu and opens the main screen
        DevSetting.ENABLE_PROTO_HAMBURGER_MENU.set(true)
        MainActivity.start(actionBar.context)
        // Returning true consumes the long press, so the view does not also fire a regular click.
        return true
    }
}
