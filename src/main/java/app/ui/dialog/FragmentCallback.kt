/*
 * A single-method callback that is given an android.app.Fragment.
 */
package app.ui.dialog

import android.app.Fragment

interface FragmentCallback {
    fun onFragment(fragment: Fragment)
}
