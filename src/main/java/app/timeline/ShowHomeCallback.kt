/*
 * Success listener that casts the job result to a String URL and opens it via
 * TimelineService.openUrl.
 */
package app.timeline

import android.content.Context
import app.util.LoadingErrorListener

class ShowHomeCallback(private val context3: Context, context: Context):LoadingErrorListener(context) {
    override fun onSuccess(any: Any?) {
        TimelineService.openUrl(context3, any as String)
    }
}
