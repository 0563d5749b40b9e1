/*
 * Success listener that opens the job's String result as a URL through TimelineService.openUrl.
 */
package app.timeline

import android.content.Context
import app.util.LoadingErrorListener

class ShowTimelineCallback(private val context2: Context, context: Context):LoadingErrorListener(context) {
    override fun onSuccess(any: Any?) {
        TimelineService.openUrl(context2, any as String)
    }
}
