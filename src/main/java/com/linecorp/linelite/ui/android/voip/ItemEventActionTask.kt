package com.linecorp.linelite.ui.android.voip

import app.util.NamedRunnable
import app.res.Localization
import app.ui.bitmap.UiUtil

class ItemEventActionTask(val fragment: UrlGroupCallListFragment,
                          val event: UrlGroupCallItemEvent, name : String) : NamedRunnable(name){
    /**
     * Asks with message 231 before anything is deleted. UrlLinkDeleteTask runs only on OK.
     */
    override fun run() {
        UiUtil.askOkCancelShort(fragment.context,
            Localization.getMessage(231),
            UrlLinkDeleteTask(this))
    }
}
