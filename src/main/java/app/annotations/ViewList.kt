/*
 * Holds a mutable list of views, exposed as the views field.
 */
package app.annotations

import android.view.View

class ViewList {
    val views = arrayListOf<View>()
}
