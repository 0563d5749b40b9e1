package app.ui.listitem

import android.view.View

class SettingClickListener(val sourceItem: ChatTabsItem) : View.OnClickListener {
    /**
     * Each click posts a new ChatTabSettingClickEvent on the source item's event bus.
     */
    override fun onClick(view: View?) {
        sourceItem.eventBus.post(ChatTabSettingClickEvent())
    }
}
