/*
 * Named runnable that clears cookies through CookieHelper whenever it is run.
 */
package com.linecorp.linelite.ui.android.channel

import com.linecorp.linelite.app.module.base.util.NamedRunnable

class ClearCookieTask(name: String) : NamedRunnable(name) {
    public override fun run() {
        CookieHelper.clearCookies()
    }
}
