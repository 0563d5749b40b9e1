/*
 * On success, opens the returned URL through TimelineService.openUrl, then runs the optional
 * follow-up.
 */
package app.timeline

import android.content.Context
import app.util.LoadingErrorListener

class OpenUrlCallback(private val ctx: Context, private val doThen: Runnable?, context: Context):LoadingErrorListener(context) {
    override fun onSuccess(any: Any?) {
        TimelineService.openUrl(ctx, any as String)
        doThen?.run()
    }
}
