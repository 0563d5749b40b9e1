/*
 * Reports either a Uri, which may be null, or an Exception to the implementing caller.
 */
package app.ui.dialog

import android.net.Uri

interface ResultCallback {
    fun onUriReady(uri: Uri?)
    fun onError(exception: Exception)
}
