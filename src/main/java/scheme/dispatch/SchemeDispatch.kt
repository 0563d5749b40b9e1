package scheme.dispatch

import android.content.Context
import app.notify.base.SchemeDispatcher

/**
 * Hands text read from a QR code (or any link text) to the dispatcher with no expiry; true when a
 * processor recognised and handled it.
 */
fun SchemeDispatcher.dispatchPattern(context: Context, uriStr: String): Boolean = dispatch(context, uriStr, null)
