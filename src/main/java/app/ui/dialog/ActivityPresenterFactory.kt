/*
 * Lets a caller build a CommonActionBar for a given Activity without knowing how it is made.
 */
package app.ui.dialog

import android.app.Activity
import app.main.menu.CommonActionBar

interface ActivityPresenterFactory {
    fun createPresenter(activity: Activity): CommonActionBar
}
