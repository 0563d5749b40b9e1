/*
 * When run, cancels the activity's view model, but does nothing while the activity is in PIN mode.
 */
package app.register

import com.linecorp.linelite.ui.android.register.SecondaryLoginActivity

internal class SecondaryLoginRunnable(val activity: SecondaryLoginActivity) : Runnable {
    override fun run() {
        if (activity.pinMode) {
            return
        }
        activity.viewModel.cancel()
    }
}
